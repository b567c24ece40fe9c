package app.main.actions;

import app1001.common.domain.model.cms.ApplicationConfiguration;
import app1001.common.domain.model.mika.Branding;
import app1001.common.domain.model.mika.MikaConfigurationResponse;

import java.util.Map;

/**
 * Keeps the values MainViewModel.applyAppConfiguration works with across a pause: the Mika and
 * application configurations, region and language codes, layout direction, branding and its id and
 * name, a settings map, index and count, plus several flags.
 */
public final class ConfigurationContinuation extends od.c_2 {
    public int suspendState;
    public Object result;
    public final MainViewModel owner;
    public MainViewModel viewModel;
    public MikaConfigurationResponse mikaConfiguration;
    public ApplicationConfiguration configuration;
    public boolean isCached;
    public String regionCode;
    public app1001.ui.layout.LayoutDirection resolver;
    public boolean hasBranding;
    public boolean isEnabled;
    public String language;
    public Branding branding;
    public String brandId;
    public String brandName;
    public Map settingsMap;
    public int index;
    public int count;
    public boolean isLoaded;

    public ConfigurationContinuation(MainViewModel viewModel, od.c_2 continuation) {
        super(continuation);
        this.owner = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.suspendState |= 0x80000000;
        // All four value arguments are passed as null; only the owner and this object go back in,
        // so resumption relies on the fields held here and on result.
        return MainViewModel.applyAppConfiguration(owner, null, null, null, null, this);
    }
}
