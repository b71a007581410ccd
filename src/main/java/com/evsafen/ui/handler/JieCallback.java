/*
 * A one-method completion hook; every shown caller passes null for both arguments.
 */
package com.evsafen.ui.handler;

import com.evsafen.ui.util.JiePassObject;

public interface JieCallback {
    void onComplete(Object object, JiePassObject passObject);
}
