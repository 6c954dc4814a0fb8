/*
 * Integer codes for app screens held in one interface; the values run 1 and 4 through 30, with 2
 * and 3 absent, and no two constants share a value.
 */
package com.melmemex.shippers.ui.util;

public interface Constants {
    /**
     * Since codes are plain ints, a new entry needs an unused value such as 31 to keep them
     * distinct.
     */
    int HOME_FRAGMENT = 1;
    int STATEMENT_FRAGMENT = 4;
    int CONTACTUS_FRAGMENT = 5;
    int ALL_PICKUP_FRAGMENT = 6;

    int PICKUP_UPDATE_FRAGMENT = 7;
    int ALL_INQUIRY_FRAGMENT = 8;
    int INQURY_DETAILS_FRAGMENT = 9;


    int SEARCH_DETAILS_FRAGMENT = 10;
    int SEARCH_FRAGMENT = 11;
    int SETTINGS_FRAGMENT = 12;
    int CHANGE_PASSWORD_FRAGMENT = 13;


    int INVOICE_DELE_DETAILS_FRAGMENT = 14;
    int INVOICE_DELE_FRAGMENT = 15;

    int PICKUP_DELE_FRAGMENT = 16;
    int PICKUP_DELE_DETAILS_FRAGMENT = 17;
    int ABOUT_FRAGMENT = 18;
    int INQURY_DETAILS_FRAGMENT_FOR_ALL_INVOICES = 19;
    int PROBLEM_FRAGMENT = 20;
    int PROBLEM_DETAILS_FRAGMENT = 21;
    int SCANNER_FRAGMENT = 22;
    int SHIPPING_CALCULATION_FRAGMENT = 23;
    
    int COMPLAIN_FRAGMENT = 24;
    int COMPLAIN_Details_FRAGMENT = 25;
    int Create_Police = 26;
    int Accepted_PickUp = 27;
    int Accepted_Invoices = 28;
    int Notifications = 29;
    int Bills = 30;
}
