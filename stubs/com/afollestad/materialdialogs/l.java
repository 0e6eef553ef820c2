// Stand-in for material-dialogs' button callback (the library is not served here): positive a,
// negative b, neutral c. The buttons do not close the dialog themselves; these defaults do, so a
// subclass that skips super keeps the dialog open.
package com.afollestad.materialdialogs;

public abstract class l {

    public void a(MaterialDialog dialog) {
        dialog.dismiss();
    }

    public void b(MaterialDialog dialog) {
        dialog.dismiss();
    }

    public void c(MaterialDialog dialog) {
        dialog.dismiss();
    }
}
