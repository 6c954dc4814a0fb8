/*
 * Interface fields are implicitly static final compile-time Strings, so Retrofit annotations can
 * use them. Without a leading slash, each one resolves relative to the base URL.
 */
package com.melmemex.shippers.data.network;

public interface Routes {
    String LOGIN = "login";
    String GET_SEARCH_DATA_FINACIAL = "get_search_data";
    String LOGOUT = "logout";
    String CONTACT = "contact";
    String INVOICE_SEARCH = "invoice_search";
    String PICKUP = "pickups";

}
