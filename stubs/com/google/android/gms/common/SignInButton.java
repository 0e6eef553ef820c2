// Stand-in for Google Play services' sign-in button: a plain button whose size picks its label.
package com.google.android.gms.common;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class SignInButton extends Button {

    public static final int SIZE_STANDARD = 0;
    public static final int SIZE_WIDE = 1;

    public SignInButton(Context context) {
        this(context, null);
    }

    public SignInButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSize(SIZE_STANDARD);
    }

    /** Sets the size: the wide button has room for the longer label. */
    public void setSize(int size) {
        setText(size == SIZE_WIDE ? "Sign in with Google" : "Sign in");
    }
}
