// Stand-in for Google Places' Places (com.google.android.libraries.places:places serves no version
// with initialize(Context,String)), written for this project: initialize does nothing, as no
// Places client is used.
package com.google.android.libraries.places.api;

import android.content.Context;

public final class Places {

    public static void initialize(Context context, String apiKey) {
    }
}
