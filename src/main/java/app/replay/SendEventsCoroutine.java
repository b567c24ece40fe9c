/*
 * Suspend lambda that removes one entry, keyed by a captured string, from an EventUploader's
 * eventStore. $r8$classId 0 and 1 run identical steps; the id only decides which variant create
 * and invoke copy. create binds a fresh copy to a new completion continuation. invoke builds such
 * a copy and runs its invokeSuspend with Unit. invokeSuspend does the removal synchronously and
 * returns Unit, so this body never suspends.
 */
package app.replay;

import Dd.I_2;
import kotlin.Unit;
import md.e_2;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlin.jvm.functions.Function2;

public final class SendEventsCoroutine extends od.i_2 implements Function2<Object, Object, Object> {
    public final int $r8$classId;
    public final String $unrecoverableEvents;
    public final EventUploader sender;

    public SendEventsCoroutine(EventUploader eventUploader, String str, e_2 continuation, int i10) {
        super(2, continuation);
        this.$r8$classId = i10;
        this.sender = eventUploader;
        this.$unrecoverableEvents = str;
    }

    @Override
    public final e_2 create(Object obj, e_2 completion) {
        switch (this.$r8$classId) {
            case 0:
                return new SendEventsCoroutine(this.sender, this.$unrecoverableEvents, completion, 0);
            default:
                return new SendEventsCoroutine(this.sender, this.$unrecoverableEvents, completion, 1);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is ignored. Only the continuation in obj2 is used, to build the copy
        // that actually runs.
        int i10 = this.$r8$classId;
        e_2 continuation = (e_2) obj2;
        switch (i10) {
            case 0:
                EventUploader eventUploader = this.sender;
                String str = this.$unrecoverableEvents;
                SendEventsCoroutine sendEventsCoroutine = new SendEventsCoroutine(eventUploader, str, continuation, 0);
                Unit unit = Unit.INSTANCE;
                // invokeSuspend never suspends and always returns Unit, so its result can be
                // dropped and Unit returned directly.
                sendEventsCoroutine.invokeSuspend(unit);
                return unit;
            default:
                EventUploader eventUploader2 = this.sender;
                String str2 = this.$unrecoverableEvents;
                SendEventsCoroutine sendEventsCoroutine2 = new SendEventsCoroutine(eventUploader2, str2, continuation, 1);
                Unit unit2 = Unit.INSTANCE;
                sendEventsCoroutine2.invokeSuspend(unit2);
                return unit2;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Unit unit = Unit.INSTANCE;
        String str = this.$unrecoverableEvents;
        EventUploader eventUploader = this.sender;
        switch (this.$r8$classId) {
            case 0:
                Object coroutineSingletons = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                I_2.R(obj);
                // The key is the string captured at construction, so every copy of this lambda
                // removes the same stored entry. Both branches do the same work.
                eventUploader.eventStore.remove(str);
                break;
            default:
                Object coroutineSingletons2 = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                I_2.R(obj);
                eventUploader.eventStore.remove(str);
                break;
        }
        return unit;
    }
}
