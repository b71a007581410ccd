/*
 * Callback for asynchronous work: onSuccess carries the result, and onFailure carries a message
 * text.
 */
package com.evsafen.ui.handler;

import com.evsafen.ui.util.JiePassObject;

public interface JieResponse {
    void onSuccess(Object object, JiePassObject passObject);

    void onFailure(String text, JiePassObject passObject);
}
