/*
 * Turns handler messages into DeveloperInterface callbacks: the String in msg.obj picks the
 * callback, and msg.arg2 is passed to it as the argument.
 */
package com.zenbedex.octopush.helpers;

import android.os.Handler;
import android.os.Message;

import com.zenbedex.octopush.interfaces.DeveloperInterface;

public class UIBridge extends Handler {
    private DeveloperInterface developerInterface;

    /**
     * The implicit no-argument Handler constructor binds this handler to the constructing thread's
     * Looper, so the callbacks run on that thread.
     */
    public UIBridge(DeveloperInterface developerInterface) {
        this.developerInterface = developerInterface;
    }

    @Override
    public void handleMessage(Message msg) {
        System.out.println("arg1 = " + msg.arg1 + " arg2= " + msg.arg2 + " obj= " + (String) msg.obj);

        if (developerInterface != null) {
            // msg.obj must be a non-null String, since switching on a null string throws
            // NullPointerException; unmatched strings fall through with no callback.
            switch ((String) msg.obj) {
                case "ON_REGISTER":
                    developerInterface.onRegister(msg.arg2);
                    break;
                case "ON_SET_EXTRAS":
                    developerInterface.onSetExtraFields(msg.arg2);
                    break;
                case "ON_ADD_EXTRA":
                    developerInterface.onAddExtraField(msg.arg2);
                    break;
                case "ON_REMOVE_EXTRA":
                    developerInterface.onRemoveExtraField(msg.arg2);
                    break;
            }
        } else System.out.println("developerInterface null");
    }
}
