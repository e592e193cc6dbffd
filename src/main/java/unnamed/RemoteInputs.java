package unnamed;

import android.app.RemoteInput;

/**
 * Converts specs into platform RemoteInput objects, keeping order and length; null input gives
 * null.
 */
class RemoteInputs {

    static RemoteInput[] createRemoteInputs(bs.a[] remoteInputSpecs) {
        if (remoteInputSpecs == null) {
            return null;
        }
        RemoteInput[] result = new RemoteInput[remoteInputSpecs.length];
        for (int i = 0; i < remoteInputSpecs.length; i++) {
            bs.a spec = remoteInputSpecs[i];
            result[i] = new RemoteInput.Builder(spec.a())
                    .setLabel(spec.b())
                    .setChoices(spec.c())
                    .setAllowFreeFormInput(spec.e())
                    .addExtras(spec.f())
                    .build();
        }
        return result;
    }

}
