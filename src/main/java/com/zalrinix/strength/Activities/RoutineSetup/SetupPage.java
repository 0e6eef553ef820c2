/*
 * Ties each wizard page index to the tag its fragment is committed under, so the activity can find
 * that page's fragment through findFragmentByTag.
 */
package com.zalrinix.strength.Activities.RoutineSetup;

    enum SetupPage{
        PAGE0("com.e13.fragment_page0", 0),
        PAGE1("com.e13.fragment_page1", 1),
        PAGE2("com.e13.fragment_page2", 2);

    public String fragmentTag;
    public int pageIndex;

    SetupPage(String fragmentTag, int page){
        this.fragmentTag = fragmentTag;
        this.pageIndex = page;
    }
}
