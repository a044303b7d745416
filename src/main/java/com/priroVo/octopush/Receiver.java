package com.priroVo.octopush;

import android.content.Intent;
import android.os.Bundle;

import com.zenbedex.octopush.receiver.GCMIntentService;
import com.priroVo.B14_Extras;
import com.priroVo.R;

import java.io.IOException;

/**
 * <b>ESP:</b></br>
 * Esta clase es el IntentService, en ella creamos un constructor a la
 * clase externa de donde extendemos junto con sus correspondientes
 * métodos para recoger el evento del Intent y poder activar las notificaciones Push.
 * Implementamos el metodo getNotificationIntent que nos retorna un Intent hacia B14_Extras
 * al que le asignamos un putExtra para indicar que es de recieber extras, en sí es solo
 * el codigo básico de este Receptor. De igual manera en el siguiente metodo ( beforeShowNotification )
 * es llamado justo antes de mostrar la notificación pero es donde podemos personalizar la
 * notificación como por ejemplo su icono. Se puede ver que en ese mismo método
 * mostramos la notificación dentro de un try -catch
 * y en caso de catch imprimimos la traza del error ocurrido al cargar
 * la notificación.
 *
 * </br> </br>
 *<b>ENG:</b> </br>
 * This class is the IntentService, in which we create a constructor to the
 * External class from where we extend along with their corresponding
 * methods to pick up the event of the Intent and be able to activate the Push notifications.
 * We implement the getNotificationIntent method that returns an Intent to B14_Extras
 * that we assign a putExtra to indicate that it is to receive extras, in itself is only
 * the basic code of this Receiver. In the same way in the following method (beforeShowNotification)
 * it is called just before showing the notification but it is where we can customize the
 * Notification like its icon, for example. It can be seen that in that same method
 * we show the notification inside a try-catch
 * And in case of catch we print the stack trace of the problem when loading
 * The notification.
 *
 * <img height="600" width="600" src="../../../../img/doc/class_Receiver.png">
 * */
public class Receiver extends GCMIntentService {
    /**
     * A public no-argument constructor is needed so the platform can create the service from its
     * manifest entry. The simple class name is passed up as the service name.
     */
    public Receiver() {
        super(Receiver.class.getSimpleName());
    }

    @Override
    public Intent getNotificationIntent(Bundle data) {
        System.out.println("TestReceive-> getNotificationIntent-> init");
        // This intent is the one the notification opens. The "receiver" extra set to true lets
        // B14_Extras tell it was reached from a push and not from normal navigation.
        Intent intent = new Intent(this, B14_Extras.class);
        intent.putExtra("receiver", true);
        return intent;
    }

    @Override
    public void beforeShowNotification(Bundle data) {
        System.out.println("TestReceive-> beforeShowNotification-> init");
        // An IOException from showNotification is only printed, so that notification is dropped
        // and not retried.
        try {
            this.showNotification(data, R.drawable.icono);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
