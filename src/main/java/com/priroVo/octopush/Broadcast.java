package com.priroVo.octopush;

import com.zenbedex.octopush.receiver.GCMBroadcastReceiver;

/**
 * <b>ESP:</b></br>
 * Broadcast se trata de uno de los receptores que se crearán por cada Step
 * de la aplicación. Este para el Step 1: Extras. En el se implementa el método
 * getClassName() necesario para usar la herencia y trabajar con todos los steps
 * de una manera más o menos sencilla. A nivel general básicamente es esqueleto usado
 * para tener un broadcastreceiver desde el cual podamos acceder a un IntentService.</br></br>
 * <b>ENG:</b></br>
 * Broadcast is one of the receivers that will be created for each Step
 * of the application. This one to the Step 1: Extras. In it is implemented the method
 * getClassName() necessary to use the heritage and work with all the steps
 * of a more or less easy way. At the general level basically is skeleton used
 * to have a broadcastreceiver from whom we can access an IntentService.
 *
 * <img height="600" width="600" src="../../../../img/doc/class_Broadcast.png">
 * */
public class Broadcast extends GCMBroadcastReceiver {

    /**
     * <p>
     * Retorna el nombre de clase del servicio de intento que será llamado para
     * procesar los mensajes push recibidos.
     * </p>
     * <p>
     * Returns the class name of the intent service that will be called to
     * process the received push messages.
     * </p>
     *
     * @return a valid qualified intent service name.
     */
    @Override
    public String getClassName() {

        // Resolving the name through Receiver.class keeps it a valid fully qualified name if
        // Receiver is renamed or moved, where a string literal would go stale without any compile
        // error.
        return Receiver.class.getName();

    } // End getClassName

} // End Class
