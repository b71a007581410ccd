/*
 * Carries any number of values by position; indexes past the end yield null instead of throwing.
 */
package com.evsafen.ui.util;

import java.io.Serializable;

public class JiePassObject implements Serializable {

    private Object[] objects;

    public JiePassObject(Object... objects) {
        this.objects = objects;
    }

    public Object getObject(int index) {
        return index < objects.length ? objects[index] : null;
    }
}
