// Stand-in for the DCloud HTML5+ runtime's feature base class: the runtime itself is not rebuilt.
package io.dcloud.common.DHInterface;

import android.content.Context;
import android.os.Bundle;

public class StandardFeature {
    public Context mApplicationContext;

    public void onStart(Context pContext, Bundle pSavedInstanceState, String[] pRuntimeArgs) {
    }
}
