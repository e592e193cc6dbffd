/*
 * Converts support-library RemoteInput specs into framework RemoteInput objects, one for one and
 * in the same order; a null array gives null.
 */
package unnamed;

import android.app.RemoteInput;

class RemoteInputs {

    static RemoteInput[] createRemoteInputs(android.support.v4.app.RemoteInput[] remoteInputSpecs) {
        if (remoteInputSpecs == null) {
            return null;
        }
        RemoteInput[] result = new RemoteInput[remoteInputSpecs.length];
        for (int i = 0; i < remoteInputSpecs.length; i++) {
            android.support.v4.app.RemoteInput spec = remoteInputSpecs[i];
            // Copies the result key, label, choices, free-form flag and extras from each spec.
            result[i] = new RemoteInput.Builder(spec.getResultKey())
                    .setLabel(spec.getLabel())
                    .setChoices(spec.getChoices())
                    .setAllowFreeFormInput(spec.getAllowFreeFormInput())
                    .addExtras(spec.getExtras())
                    .build();
        }
        return result;
    }

}
