/*
 * Declares the backend HTTP calls as a Retrofit service. Retrofit builds an implementation whose
 * methods each return a Call, and that Call sends nothing until execute() or enqueue() runs. Paths
 * are relative, either literal or taken from Routes, so they resolve against the base URL of the
 * Retrofit instance. The converter on that instance turns responses into the named model classes.
 * Form methods put their values in a url-encoded body through @Field. Many POSTs instead carry
 * every value as an @Query parameter on the URL and send an empty body.
 */
package com.melmemex.shippers.data.network;

import com.melmemex.shippers.data.contact.ContactModel;
import com.melmemex.shippers.data.inquire.InquryModel;
import com.melmemex.shippers.data.mainData.HomeData;
import com.melmemex.shippers.data.model.bills.BillsResponse;
import com.melmemex.shippers.data.model.branches.BranchesResponse;
import com.melmemex.shippers.data.model.calculator.CalculatorResponse;
import com.melmemex.shippers.data.model.client.chat.ChatModelResponse;
import com.melmemex.shippers.data.model.client.inquire.InquiryModel;
import com.melmemex.shippers.data.model.client.lastInvoice.LastInvoice;
import com.melmemex.shippers.data.model.client.login.LoginModel;
import com.melmemex.shippers.data.model.client.pickup.PickupCreateModel;
import com.melmemex.shippers.data.model.client.search.InvoicSearchModel;
import com.melmemex.shippers.data.model.client.status.SpinnerStatus;
import com.melmemex.shippers.data.model.complainModel.ComplainModelResponse;
import com.melmemex.shippers.data.model.complainModelItem.ComplainItemModelResponse;
import com.melmemex.shippers.data.model.dele.invoice.DeleInvoices;
import com.melmemex.shippers.data.model.dele.pickups.DelePickup;
import com.melmemex.shippers.data.model.inquiryProblem.InquiryProblemResponse;
import com.melmemex.shippers.data.model.mainresponse.MainResponse;
import com.melmemex.shippers.data.model.notification.Notification;
import com.melmemex.shippers.data.model.pickupIndex.PickupIndex;
import com.melmemex.shippers.data.model.pricelist.PriceListResponse;
import com.melmemex.shippers.data.model.pricelistarea.PriceListAreaResponse;
import com.melmemex.shippers.data.model.shippingstatus.ShippingStatusResponse;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface AuthInterface {


    @FormUrlEncoded
    @POST(Routes.LOGIN)
    Call<LoginModel> login(@Field("email") String email,
                           @Field("password") String password);


    /**
     * The static Content-Type header is attached even though this GET sends no body. The raw
     * ResponseBody comes back unparsed, and whoever reads it must close it.
     */
    @GET(Routes.LOGOUT)
    @Headers("Content-Type: application/json")
    Call<ResponseBody> Logout();


    /**
     * This POST sends its three values as URL query parameters, so they are percent-encoded into
     * the URL and the body is empty. A null argument drops its parameter.
     */
    @Headers("Content-Type: application/json")
    @POST(Routes.CONTACT)
    Call<ContactModel> contact(@Query("subject") String subject,
                               @Query("reason") String reason,
                               @Query("message") String message
    );

    @Headers("Content-Type: application/json")
    @POST(Routes.INVOICE_SEARCH)
    Call<InvoicSearchModel> InvoiceSearch(@Query("private_number") String private_number,
                                          @Query("finacial_id") String finacial_id,
                                          @Query("status_id") String status_id,
                                          @Query("from") String from,
                                          @Query("to") String to
    );

    /**
     * Calls the same endpoint as InvoiceSearch but sends only ids, and the format of that string
     * is left to the caller.
     */
    @Headers("Content-Type: application/json")
    @POST(Routes.INVOICE_SEARCH)
    Call<InvoicSearchModel> InvoiceSearchByID(@Query("ids") String ids);


    /**
     * Coordinates and counts are passed as Strings, so no numeric check happens on the client. The
     * flag and seen values are primitive ints and are always sent, while null String arguments are
     * left out of the URL.
     */
    @Headers("Content-Type: application/json")
    @POST(Routes.PICKUP)
    Call<PickupCreateModel> pickup(@Query("address_sender") String address_sender,
                                   @Query("lit_sender") String lit_sender,
                                   @Query("long_sender") String long_sender,
                                   @Query("name_receiver") String name_receiver,
                                   @Query("address_receiver") String address_receiver,
                                   @Query("phone_receiver") String phone_receiver,
                                   @Query("lit_receiver") String lit_receiver,
                                   @Query("long_receiver") String long_receiver,
                                   @Query("shipping_type") String shipping_type,
                                   @Query("notes") String notes,
                                   @Query("delegate_type") String delegate_type,
                                   @Query("flag") int flag,
                                   @Query("seen") int seen,
                                   @Query("search_bill") String search_bill,
                                   @Query("numbershipments") String numbershipments
    );

    @GET(Routes.GET_SEARCH_DATA_FINACIAL)
    @Headers("Content-Type: application/json")
    Call<SpinnerStatus> getFinancialStatus();

    /**
     * The page value is a primitive int, so it is always sent as ?page=N, and 0 is sent as it
     * stands.
     */
    @GET("chats/showInvoicesHasChats")
    @Headers("Content-Type: application/json")
    Call<InquiryProblemResponse> showInvoicesHasChats(@Query("page") int page);

    @GET("Notification/gethNotifications")
    Call<Notification> gethNotifications(@Query("page") int page);

    @GET("invoices/shippingstatus")
    @Headers("Content-Type: application/json")
    Call<ShippingStatusResponse> getShippingStatus();

    @GET("get_user_data")
    @Headers("Content-Type: application/json")
    Call<HomeData> getUserData();

    @GET("invoices/priceList")
    @Headers("Content-Type: application/json")
    Call<PriceListResponse> getPriceList();

    /**
     * The branch_id_receiver value is an int and is always sent, so passing 0 sends 0 rather than
     * dropping the filter.
     */
    @GET("invoices/priceListAreas")
    @Headers("Content-Type: application/json")
    Call<PriceListAreaResponse> getpriceListAreas(@Query("branch_id_receiver") int branch_id_receiver);

    @GET("workbills")
    @Headers("Content-Type: application/json")
    Call<BillsResponse> getworkbills(@Query("bill_id") String bill_id);

    /**
     * The converter writes the map as a flat JSON object of string keys and values. The reply is
     * typed Object, so with a Gson converter it arrives as generic maps, lists, strings and
     * Doubles that must be read by key.
     */
    @Headers("Content-Type: application/json")
    @POST("invoices/createInvoices")
    Call<Object> createInvoices(@Body Map<String, String> invoices);

    /**
     * Also returns an untyped Object, so callers must inspect its runtime shape.
     */
    @GET("invoices/sumShpping")
    @Headers("Content-Type: application/json")
    Call<Object> getsumShpping(@Query("pricelist_id") int pricelist_id);

    /**
     * Shares the Routes.PICKUP path with pickup(), and only the HTTP method tells listing apart
     * from creation.
     */
    @GET(Routes.PICKUP)
    @Headers("Content-Type: application/json")
    Call<PickupIndex> pickupIndex();

    @Multipart
    @POST("change_image")
    Call<ContactModel> changeImage(@Part MultipartBody.Part image);


    /**
     * Appends the pickup id to the pickups path and sends the fields as query parameters, along
     * with whatever _method string the caller passes. The request itself always goes out as a
     * POST.
     */
    @POST(Routes.PICKUP + "/{id}")
    @Headers("Content-Type: application/json")
    Call<PickupCreateModel> updatePickup(@Path("id") int id,
                                         @Query("address_sender") String address_sender,
                                         @Query("lit_sender") String lit_sender,
                                         @Query("long_sender") String long_sender,
                                         @Query("name_receiver") String name_receiver,
                                         @Query("address_receiver") String address_receiver,
                                         @Query("phone_receiver") String phone_receiver,
                                         @Query("lit_receiver") String lit_receiver,
                                         @Query("long_receiver") String long_receiver,
                                         @Query("shipping_type") String shipping_type,
                                         @Query("delegate_type") String delegate_type,
                                         @Query("notes") String notes,
                                         @Query("_method") String _method,
                                         @Query("search_bill") String search_bill,
                                         @Query("numbershipments") String numbershipments
    );

    /**
     * Uses the same path and POST shape as updatePickup, sending only the _method value.
     */
    @POST(Routes.PICKUP + "/{id}")
    @Headers("Content-Type: application/json")
    Call<ContactModel> deletePickup(@Path("id") int id, @Query("_method") String _method);

    @FormUrlEncoded
    @POST("change_password")
    Call<ContactModel> changePassword(@Field("oldPassword") String oldPassword,
                                      @Field("newPassword") String newPassword
    );

    /**
     * Values go by position, not by parameter name. The first Double is sent as longitude and the
     * second as latitude, and a null Double leaves its field out.
     */
    @FormUrlEncoded
    @POST("send_current_location")
    Call<ContactModel> sendCurrentLocation(@Field("longitude") Double fromName,
                                           @Field("latitude") Double phone);

    /**
     * This no-argument showAllInquiry is overloaded by a two-argument version below that calls a
     * different path, so the argument list alone picks the endpoint.
     */
    @GET("inquiry/")
    @Headers("Content-Type: application/json")
    Call<InquiryModel> showAllInquiry();

    @GET("inquiry/{id}")
    @Headers("Content-Type: application/json")
    Call<ContactModel> singleInquiry(@Path("id") int id, @Query("notes") String notes);

    @GET("show_inquiry_by_invoice/{id}")
    @Headers("Content-Type: application/json")
    Call<ContactModel> showAllInquiry(@Path("id") int id, @Query("notes") String notes);

    @Headers("Content-Type: application/json")
    @POST("inquiry")
    Call<ContactModel> createInquiry(@Query("invoice_id") int invoice_id,
                                     @Query("notes") String notes
    );

    @GET("show_invoices_has_inquiry")
    @Headers("Content-Type: application/json")
    Call<InquryModel> showAllInquiries();

    @GET("complaints")
    @Headers("Content-Type: application/json")
    Call<ComplainModelResponse> getAllComplain(@Query("page") int page);

    @FormUrlEncoded
    @POST("complaints/store")
    Call<ContactModel> createComplaine(@Field("message") String message
    );

    @GET("complaints/show/{id}")
    @Headers("Content-Type: application/json")
    Call<ComplainItemModelResponse> showComplain(@Path("id") int id, @Query("page") int page);

    @FormUrlEncoded
    @POST("complaints/reply/{id}")
    Call<ContactModel> createComplaineByID(@Path("id") int id, @Field("message") String message
    );

    @GET("chats/show/{invoice_id}")
    @Headers("Content-Type: application/json")
    Call<ChatModelResponse> getAllMessageOfInvoice(@Path("invoice_id") int id, @Query("page") int page);

    @POST("chats/store")
    Call<ContactModel> sendMessageChat(@Query("invoice_id") int id,
                                       @Query("message") String message
    );

    /**
     * Mixes both styles: platform goes in the form body and token in the query string. Moving
     * either annotation changes where the request carries that value.
     */
    @FormUrlEncoded
    @POST("Notification/sendNotification")
    Call<MainResponse> sendNotfication(@Field("platform") String platform,
                                       @Query("token") String token);

    /**
     * The converter serializes update as the request body.
     */
    @POST("update_delegate_pickup/{pickup_id}")
    Call<ContactModel> updateDelegatePickup(@Path("pickup_id") int pickup_id,
                                            @Body DelegatePickupUpdate update
    );

    /**
     * The converter writes the update object as the request body, the same way it does in
     * updateDelegatePickup above.
     */
    @Headers("Content-Type: application/json")
    @POST("update_delegate_invoice/{invoice_id}")
    Call<ContactModel> updateDelegateInvoice(@Path("invoice_id") int invoice_id,
                                             @Body DelegateInvoiceUpdate update
    );

    /**
     * All three filters are optional, and passing null for any of them omits it from the query
     * string.
     */
    @GET("get_delegate_pickups")
    @Headers("Content-Type: application/json")
    Call<DelePickup> getDelegatePickups(@Query("status_delegate_id") String status_delegate_id,
                                        @Query("showPickupId") String showPickupId,
                                        @Query("showPickupInvoice_id") String showPickupInvoice_id);

    @GET("get_delegate_invoices")
    @Headers("Content-Type: application/json")
    Call<DeleInvoices> getDelegateInvoices(@Query("status_delegate_id") String status_delegate_id);
    @GET("get_last_invoice")
    @Headers("Content-Type: application/json")
    Call<LastInvoice> getLastInvoice();

    /**
     * Calls the same endpoint as getDelegateInvoices with extra search filters. Null filters are
     * omitted, so a call with only status_delegate_id set sends the same query as the simpler
     * method.
     */
    @GET("get_delegate_invoices")
    @Headers("Content-Type: application/json")
    Call<DeleInvoices> getDelegateInvoicesSearch(@Query("status_delegate_id") String status_delegate_id,
                                                 @Query("invoice_id") String invoice_id,
                                                 @Query("receiver_mobile1") String receiver_mobile1,
                                                 @Query("receiver_name") String receiver_name);

    /**
     * Three accept or reject calls follow, each on its own path with its own field names, either
     * status_delegate_id or status_delegate. These keys are sent exactly as written.
     */
    @FormUrlEncoded
    @POST("delegatePickups/DelegateRejectAndAceptedPickups")
    Call<MainResponse> acceptOrRejectPickup(@Field("pickup_id") String pickup_id,
                                            @Field("status_delegate_id") String status_delegate_id);

    @FormUrlEncoded
    @POST("delegatePickups/DelegateRejectAndAcepted")
    Call<MainResponse> acceptOrRejectPickupInvoices(@Field("pickup_id") String pickup_id,
                                                    @Field("invoice_id") String invoice_id,
                                                    @Field("status_delegate") String status_delegate);

    @FormUrlEncoded
    @POST("invoices/DelegateRejectAndAceptedInvoices")
    Call<MainResponse> acceptOrRejectInvoices(@Field("invoice_id") String invoice_id,
                                              @Field("status_delegate_id") String status_delegate_id);

    @FormUrlEncoded
    @POST("delegatePickups/numbershipments_delegate")
    Call<MainResponse> sendnumbershipmentsDelegate(@Field("pickup_id") String pickup_id,
                                                   @Field("numbershipments") String numbershipments);
    @FormUrlEncoded
    @POST("workbills/ChangeStuates")
    Call<MainResponse> ChangeStuates(@Field("customerinvoices_id") String customerinvoices_id,
                                              @Field("status_id") String status_id);
    /**
     * All four values are primitive ints, so none can be omitted and no fractional price or weight
     * can be sent.
     */
    @GET("calculator/calculatorstore")
    @Headers("Content-Type: application/json")
    Call<CalculatorResponse> getCalculatorStore(@Query("from") int from,
                                                @Query("to") int to,
                                                @Query("price") int price,
                                                @Query("weight") int weight
    );
    @FormUrlEncoded
    @POST("delegatePickups/ChangeInvoicesAdreesAndPhone")
    Call<MainResponse> ChangeInvoicesAdreesAndPhone(@Field("invoice_id") String invoice_id,
                                                    @Field("receiver_mobile_new") String receiver_mobile_new,
                                                    @Field("receiver_address_new") String receiver_address_new);
    @GET("branches")
    @Headers("Content-Type: application/json")
    Call<BranchesResponse> getBranches();
}
