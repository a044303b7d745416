package utils;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Classe utilitzada per evitar que es llancin altre navegadors en executar una web dins l'aplicació
 */
public class ViewClient extends WebViewClient{

    //Quan demana una URL, es força el loadUrl sobre el View
    //Evita que es mostri el diàleg sobre quina aplicació volem utilitzar
    public boolean shouldOverrideUrlLoading(WebView v, String url){

        // Loads the requested URL into the same WebView that asked for it.
        v.loadUrl(url);
        return true;
    }
}
