/*
 * A single collector that serves four streams, picked by caseIndex. Index 0 copies the locale code
 * of ApplicationPreferences into appState, 1 starts the startup sync when it receives true, 2 sets
 * the LaLiga promotion flag in appUiState, and any other index turns a playable Movie into a
 * MediaEffect. Every branch does its work without pausing and then returns Unit.
 */
package app.main.actions;

import app1001.common.domain.model.ApplicationPreferences;
import app1001.common.domain.model.Media;
import app1001.common.domain.model.MediaKt;
import app1001.common.domain.model.Movie;

import download.DownloadSettings;
import playback.PlaybackChecks;
import ui.MediaEffect;
import ui.ScreenState;

public final class StateCollector implements Ve.h_2 {
    public final int caseIndex;
    public final MainViewModel viewModel;

    public StateCollector(MainViewModel viewModel, int caseIndex) {
        this.caseIndex = caseIndex;
        this.viewModel = viewModel;
    }

    @Override
    public final Object emit(Object input, md.e_2 continuation) {
        // caseIndex decides how the input is cast, so a mismatch such as a Boolean on index 0
        // throws ClassCastException; every index other than 0, 1 and 2, negatives included, takes
        // the Movie path.
        switch (caseIndex) {
            case 0:
                objectLife((ApplicationPreferences) input, continuation);
                return hd.C_2.a;
            case 1:
                // A null Boolean fails on unboxing here with NullPointerException.
                clipboard((Boolean) input, continuation);
                return hd.C_2.a;
            case 2:
                logging((Boolean) input, continuation);
                return hd.C_2.a;
            default:
                performance((Movie) input, continuation);
                return hd.C_2.a;
        }
    }

    private void objectLife(ApplicationPreferences p, md.e_2 continuation) {
        MainViewModel viewModel = this.viewModel;
        Ve.u0_2 appState = viewModel.appState;
        // The loop reads the current state, builds an updated copy and repeats until appState.k
        // returns true for that pair, so each retry starts again from a newly read value.
        Object value;
        // Only the locale code is replaced; the mask keeps every other value at its default.
        while (!appState.k(value = appState.getValue(), ((ScreenState) value).withLocaleCode(p.getLocaleCode()))) {}
        p.getDownloadOnlyOnWifi();
        DownloadSettings settings = viewModel.downloadController.settings;
    }

    private void clipboard(boolean ok, md.e_2 continuation) {
        // Only true starts the sync; false does nothing.
        if (ok) {
            this.viewModel.launchStartupSync();
        }
    }

    private void logging(boolean inRollout, md.e_2 continuation) {
        MainViewModel viewModel = this.viewModel;
        // The offer flag is read once, before the loop, so every retry reuses the same value.
        boolean laligaOffer = ((MainActivityState) viewModel.appUiState.getValue()).getMikaConfig().getSubscription().getLaligaOffer();
        Ve.u0_2 uiState;
        Object value;
        // The promotion is shown only when the user is outside the rollout and the offer is on:
        // inRollout false with laligaOffer true gives true, and any other pair gives false.
        do {
            uiState = viewModel.appUiState;
        } while (!uiState.k(value = uiState.getValue(),
                ActionJoinsKt.withLaligaPromotion((MainActivityState) value, !inRollout && laligaOffer)));
    }

    private void performance(Movie event, md.e_2 continuation) {
        Media media = MediaKt.createMedia(event);
        // createMedia runs for every movie, but only one that passes PlaybackChecks.isPlayable
        // reaches sendMediaEffect.
        if (PlaybackChecks.isPlayable(event)) {
            MediaEffect mediaEffect = new MediaEffect(media);
            this.viewModel.sendMediaEffect(mediaEffect);
        }
    }
}
