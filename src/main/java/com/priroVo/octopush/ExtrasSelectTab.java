package com.priroVo.octopush;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.zenbedex.octopush.Octopush;
import com.priroVo.R;

import java.util.HashMap;
import java.util.Map;

import utils.AppConstants;

/**
 * <b>ESP:</b></br>
 * En esta clase creamos la vista del tab de extras
 * a la hora de elegir los campos extras que queremos que se nos muestren.
 * Para ello lo primero que hacemos a la hora de crear pues es crear la vista correspondiente.
 * Despues recorremos los campos extra definidos en AppConstants y, para cada uno que no
 * este registrado como campo extra en Octopush, desmarcamos su checkbox.
 *
 * </br></br>
 *
 * <b>ENG:</b></br>
 * In this class we create the view of the tab of extras
 * when choosing the extra fields we want shown to us.
 * For this the first thing we do is create the corresponding view.
 * Then we iterate over the extra fields defined in AppConstants and, for each one that
 * is not registered as an extra field in Octopush, we uncheck its checkbox.
 *
 *
 * <img height="600" width="600" src="../../../../img/doc/class_ExtrasSelectTab.png">
 */
// SELECCION DE EXTRAS RECIBIDOS //
public class ExtrasSelectTab extends Fragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // CODE TO FIX LAYOUT FOR EACH TAB
        View view = inflater.inflate(R.layout.b14_extras_fields, container,
                false);

        // Checkbox state is set before the view is returned, so the user never sees the layout
        // defaults flip.
        initCheckBoxes(view);
        return view;
    }

    /**
     * Only fields that are not registered in Octopush are unchecked. Registered ones keep the
     * state set in b14_extras_fields. Every key in EXTRA_FIELDS must be a checkbox id in that
     * layout, or findViewById returns null and setChecked throws.
     */
    private void initCheckBoxes(View view) {
        Octopush octopush = Octopush.getInstance();
        HashMap<Integer, String> hashmap = AppConstants.getEXTRA_FIELDS();
        for (Map.Entry<Integer, String> entry : hashmap.entrySet()) {
            boolean extra = octopush.isExtraField(entry.getValue());
            if (!extra) {
                CheckBox checkbox = (CheckBox) view.findViewById(entry.getKey());
                checkbox.setChecked(false);
            }
        }

    }

}
