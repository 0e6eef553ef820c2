// Stand-in for material-dialogs' dialog theme (the library is not served here): light or dark.
package com.afollestad.materialdialogs;

public enum Theme {
    LIGHT, DARK
}
