package app.main.actions;

import app1001.common.domain.model.Media;

import kotlin.jvm.functions.Function2;

import ui.MediaEffect;

/**
 * A two-argument function, run with a coroutine scope and a continuation, that wraps its Media in
 * a MediaEffect and passes it to the view model's sendMediaEffect.
 */
public final class PlayMediaLambda extends od.i_2 implements Function2<Object, Object, Object> {
    public final MainViewModel viewModel;
    public final Media media;

    public PlayMediaLambda(MainViewModel viewModel, Media media, md.e_2 continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.media = media;
    }

    @Override
    public final md.e_2 create(
            Object value,
            md.e_2 continuation) {
        // The scope argument is ignored; each new instance reuses the same view model and media.
        return new PlayMediaLambda(viewModel, media, continuation);
    }

    @Override
    public final Object invoke(Object value, Object value1) {
        md.e_2 continuation = (md.e_2) value1;
        // A first argument that is not a CoroutineScope throws ClassCastException here.
        PlayMediaLambda lambda = (PlayMediaLambda) create((kotlinx.coroutines.CoroutineScope) value, continuation);
        kotlin.Unit unit = hd.C_2.a;
        // The body's return value is dropped, so invoke always returns Unit once the effect has
        // been sent.
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        Object singletons = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
        Dd.I_2.R(value);
        // A new MediaEffect is built on each run, so invoking twice sends two effects for the same
        // media.
        MediaEffect effect = new MediaEffect(media);
        viewModel.sendMediaEffect(effect);
        return hd.C_2.a;
    }
}
