/*
 * Wraps the AuthInterface Retrofit service so the app's screens can make authenticated API calls
 * without building requests themselves. The constructor reads the saved user token, builds an
 * OkHttp client whose interceptor adds an Authorization header of "Bearer " plus that token to
 * every request, and creates the service proxy. Each public method passes its arguments to the
 * matching AuthInterface call, enqueues it asynchronously, and reports back through
 * AuthOnRequestFinishedListener: onResponse with the parsed body, or onFailure with the
 * throwable's message. The token and header value are static fields shared by every instance, and
 * the interceptor reads them at request time, so building a new instance changes the header for
 * all instances' later requests.
 */
package com.melmemex.shippers.data.network;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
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
import com.melmemex.shippers.ui.util.LoginSession;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class AuthNetworkOperation {
    /**
     * Kept for the object's lifetime; in the code shown it is read only by the constructor, to
     * load the saved token.
     */
    Context context;
    /**
     * Read once, in the constructor; changing it afterwards does not affect instances already
     * built. Retrofit rejects a base URL that does not end in "/", and relative endpoint paths
     * declared in AuthInterface are resolved against it.
     */
    public static String BASE_URL = "https://courier.example/api/";

    /**
     * FullToken is the header value, built as preToken + token, so a stored token "abc" gives
     * "Bearer abc". All four are static and each constructor call overwrites token and FullToken.
     * FullToken is null until the first instance is built.
     */
    public static String token = "", AUTGORIZATION = "Authorization", preToken = "Bearer ", FullToken;

    /**
     * Retrofit proxy created at the end of the constructor; every public method delegates to it,
     * so no request can be made before construction finishes.
     */
    private AuthInterface main;

    /**
     * The token must be read and FullToken set before the client is built; otherwise the
     * interceptor would send the previous instance's value, or null.
     */
    public AuthNetworkOperation(Context context) {
        this.context = context;
        // If this yields null, Java string concatenation on the next line produces the text
        // "Bearer null" instead of failing.
        token = LoginSession.getUserToken(context);
        FullToken = preToken + token;

        // Added before the auth interceptor, so it runs first and logs the request as it stood
        // before the Authorization header was added. HEADERS level logs request and response lines
        // and headers, but not bodies.
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();  // Log Retrofit
        logging.setLevel(HttpLoggingInterceptor.Level.HEADERS);

        // Interceptors added to this builder are application interceptors and run in the order
        // they were added: logging first, then the header interceptor.
        OkHttpClient.Builder okhttpBuilder = new OkHttpClient.Builder()
                .addInterceptor(logging);

        // Lenient parsing lets Gson accept input the strict parser rejects, such as unquoted
        // property names or single-quoted strings, so responses with slightly malformed JSON still
        // reach the listener.
        Gson gson = new GsonBuilder()
                .setLenient()
                .create();

        // Adds the bearer token to every request
        okhttpBuilder.addInterceptor(new Interceptor() {
            // Runs once per outgoing request, on OkHttp's dispatcher thread.
            @Override
            public okhttp3.Response intercept(Chain chain) throws IOException {
                // FullToken is read here, at request time, not when the interceptor is created; a
                // later constructor call that stores a new token changes the header on this
                // instance's requests too. addHeader appends, so an Authorization header declared
                // on an endpoint would be sent alongside this one.
                Request request = chain.request().newBuilder()
                        .addHeader(AUTGORIZATION, FullToken)
                        .build();
                // Hands the rebuilt request to the rest of the chain and returns its response
                // unchanged.
                return chain.proceed(request);
            }

        });

        // Ties the base URL, the lenient Gson converter and the client with both interceptors into
        // one Retrofit instance. Response types declared in AuthInterface are parsed by that
        // converter.
        Retrofit builder = new Retrofit
                .Builder()
                .baseUrl(BASE_URL)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(okhttpBuilder.build())
                .build();
        // Builds the proxy whose methods return the Call objects that every public method below
        // enqueues.
        main = builder.create(AuthInterface.class);

    }

    /**
     * Builds a separate client with 60-second read and connect timeouts and BODY-level logging,
     * which logs headers plus full request and response bodies. Each call creates a new client.
     */
    private OkHttpClient providesClient() {
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

        return new OkHttpClient.Builder()
                .readTimeout(60, TimeUnit.SECONDS)
                .connectTimeout(60, TimeUnit.SECONDS)
                .addInterceptor(interceptor)
                .build();

    }

    /**
     * enqueue runs the request off the calling thread; on Android, Retrofit delivers both
     * callbacks on the main thread. For a non-2xx status Retrofit still calls onResponse, but
     * body() is null, so the listener receives null instead of an onFailure call. The methods
     * below follow the same pattern unless noted.
     */
    public void login(final AuthOnRequestFinishedListener onRequestFinishedListener, String email, String password) {
        main.login(email, password).enqueue(new Callback<LoginModel>() {
            @Override
            public void onResponse(Call<LoginModel> call, Response<LoginModel> response) {
                // May pass null, for example for a 401 or 500 reply; the listener must handle a
                // null LoginModel.
                onRequestFinishedListener.onResponse(response.body());
            }

            @Override
            public void onFailure(Call<LoginModel> call, Throwable t) {
                // onFailure covers transport errors and JSON that cannot be parsed; getMessage()
                // may itself be null, depending on the throwable.
                onRequestFinishedListener.onFailure(t.getMessage());
            }
        });
    }


    /**
     * Takes no arguments; the result is parsed as SpinnerStatus. Like most methods here, it
     * reports a non-2xx reply as onResponse(null).
     */
    public void getFinacialStatus(final AuthOnRequestFinishedListener onRequestFinishedListener) {
        main.getFinancialStatus().enqueue(new Callback<SpinnerStatus>() {
            @Override
            public void onResponse(Call<SpinnerStatus> call, Response<SpinnerStatus> response) {
                onRequestFinishedListener.onResponse(response.body());
            }

            @Override
            public void onFailure(Call<SpinnerStatus> call, Throwable t) {
                onRequestFinishedListener.onFailure(t.getMessage());
            }
        });
    }

    /**
     * Looks up one invoice by the id string the caller gives, which is passed through unchanged;
     * the result uses the same InvoicSearchModel as the filtered search below.
     */
    public void InvoiceSearchByID(final AuthOnRequestFinishedListener onRequestFinishedListener, String invoiceId) {
        main.InvoiceSearchByID(invoiceId).enqueue(new Callback<InvoicSearchModel>() {
            @Override
            public void onResponse(Call<InvoicSearchModel> call, Response<InvoicSearchModel> response) {
                onRequestFinishedListener.onResponse(response.body());
            }

            @Override
            public void onFailure(Call<InvoicSearchModel> call, Throwable t) {
                onRequestFinishedListener.onFailure(t.getMessage());
            }
        });
    }

    /**
     * The filters are passed as Strings in the order longitude, latitude, state id, then the
     * delivered-date range, matching AuthInterface.InvoiceSearch's parameter order. No value is
     * parsed or checked here.
     */
    public void invoiceSearch(final AuthOnRequestFinishedListener onRequestFinishedListener,
                              String longitude, String latitude, String shippingStateId,
                              String deliveredDateFrom, String deliveredDateTo) {
        main.InvoiceSearch(longitude, latitude, shippingStateId,
                deliveredDateFrom, deliveredDateTo).enqueue(new Callback<InvoicSearchModel>() {
            @Override
            public void onResponse(Call<InvoicSearchModel> call, Response<InvoicSearchModel> response) {
                onRequestFinishedListener.onResponse(response.body());
            }

            @Override
            public void onFailure(Call<InvoicSearchModel> call, Throwable t) {
                onRequestFinishedListener.onFailure(t.getMessage());
            }

        });

    }

    /**
     * Unlike the other methods, a received reply never reaches the listener; only transport
     * failures are reported, through onFailure.
     */
    public void logout(final AuthOnRequestFinishedListener onRequestFinishedListener) {

        main.Logout().enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                // The body is read as a string only to be logged. An IOException while reading the
                // stream is printed and not passed on, so the caller gets no callback in that case
                // either.
                try {
                    response.body().string();
                    Log.e("logout", response.body().string());
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                onRequestFinishedListener.onFailure(t.getMessage());
            }
        });

    }

    /**
     * Sends the three contact-form values unchanged; ContactModel is also the result type for most
     * write operations below.
     */
    public void contact(final AuthOnRequestFinishedListener onRequestFinishedListener, String name, String email, String msg) {
        main.contact(name, email, msg).enqueue(new Callback<ContactModel>() {
            @Override
            public void onResponse(Call<ContactModel> call, Response<ContactModel> response) {
                onRequestFinishedListener.onResponse(response.body());
            }

            @Override
            public void onFailure(Call<ContactModel> call, Throwable t) {
                onRequestFinishedListener.onFailure(t.getMessage());
            }
        });
    }

    /**
     * Longitude comes before latitude in this parameter list, the reverse of sendCurrentLocation.
     */
    public void pickup(final AuthOnRequestFinishedListener onRequestFinishedListener, String area,
                       String name, String email,
                       String phone, String pickup_id, String pickup_upon_fix,
                       String client_invoice, String cash, String cash_cheque,
                       String cash_cheque_notes, String date, String lng, String lat) {

        // Two fixed int zeros are inserted between date and lng; what they set depends on the
        // parameter list of AuthInterface.pickup. Every other argument is forwarded in the order
        // received.
        main.pickup(area,
                name,
                email,
                phone,
                pickup_id,
                pickup_upon_fix,
                client_invoice,
                cash,
                cash_cheque,
                cash_cheque_notes,
                date,
                0,
                0,
                lng,
                lat
        ).enqueue(new Callback<PickupCreateModel>() {
            // Unlike most methods, this callback checks for a missing body before calling
            // onResponse.
            @Override
            public void onResponse(Call<PickupCreateModel> call, Response<PickupCreateModel> response) {

                // A non-2xx reply, or a 2xx reply with no content, has a null body; the HTTP
                // reason phrase is reported instead, for example "Unprocessable Entity" for a 422.
                // Over HTTP/2 the reason phrase can be empty.
                if (response.body() == null) {
                    onRequestFinishedListener.onFailure(response.message());
                    return;
                }
                onRequestFinishedListener.onResponse(response.body());
            }

            @Override
            public void onFailure(Call<PickupCreateModel> call, Throwable t) {
                onRequestFinishedListener.onFailure(t.getMessage());
            }
        });
    }

    /**
     * Fetches the list of pickups; the result is parsed as PickupIndex.
     */
    public void pickupIndex(final AuthOnRequestFinishedListener onRequestFinishedListener) {
        main.pickupIndex().enqueue(new Callback<PickupIndex>() {
            @Override
            public void onResponse(Call<PickupIndex> call, Response<PickupIndex> response) {
                onRequestFinishedListener.onResponse(response.body());
            }

            @Override
            public void onFailure(Call<PickupIndex> call, Throwable t) {
                onRequestFinishedListener.onFailure(t.getMessage());
            }
        });
    }

    /**
     * The id is an int here, while several other id parameters in this class are Strings.
     */
    public void pickupDelete(final AuthOnRequestFinishedListener onRequestFinishedListener, int id) {

        // Sent as an ordinary parameter next to the id. The server sees DELETE as a value while
        // the HTTP verb actually used is the one declared on AuthInterface.deletePickup.
        String _method = "DELETE";

        main.deletePickup(id, _method).enqueue(new Callback<ContactModel>() {
            @Override
            public void onResponse(Call<ContactModel> call, Response<ContactModel> response) {
                onRequestFinishedListener.onResponse(response.body());
            }

            @Override
            public void onFailure(Call<ContactModel> call, Throwable t) {
                onRequestFinishedListener.onFailure(t.getMessage());
            }
        });
    }

    /**
     * Takes the same fields as pickup plus the id of the pickup to change; lng still comes before
     * lat.
     */
    public void pickupUpdate(final AuthOnRequestFinishedListener onRequestFinishedListener,
                             int id,
                             String area, String name, String email,
                             String phone, String pickup_id, String pickup_upon_fix,
                             String client_invoice, String cash, String cash_cheque,
                             String cash_cheque_notes, String date, String lng, String lat) {

        // Plays the same role as the value in pickupDelete: it names the method the server should
        // apply, independent of the verb declared in AuthInterface.
        String _method = "PUT";

        // In the slot where pickup passes the two fixed zeros, this call passes the id first and
        // _method after date; the order must match AuthInterface.updatePickup.
        main.updatePickup(id,
                area,
                name,
                email,
                phone,
                pickup_id,
                pickup_upon_fix,
                client_invoice,
                cash,
                cash_cheque,
                cash_cheque_notes,
                date,
                _method,
                lng,
                lat
        ).enqueue(new Callback<PickupCreateModel>() {
            @Override
            public void onResponse(Call<PickupCreateModel> call, Response<PickupCreateModel> response) {

                // Same missing-body handling as pickup: the HTTP reason phrase goes to onFailure
                // and onResponse is skipped.
                if (response.body() == null) {
                    onRequestFinishedListener.onFailure(response.message());
                    return;
                }
                onRequestFinishedListener.onResponse(response.body());
            }

            @Override
            public void onFailure(Call<PickupCreateModel> call, Throwable t) {
                onRequestFinishedListener.onFailure(t.getMessage());
            }
        });
    }

    /**
     * Creates an inquiry tied to the given int id with the caller's message text.
     */
    public void createInquiry(final AuthOnRequestFinishedListener onRequestFinishedListener,
                              int id,
                              String message) {

        main.createInquiry(id, message).enqueue(new Callback<ContactModel>() {
            @Override
            public void onResponse(Call<ContactModel> call, Response<ContactModel> response) {

                // A null body is turned into onFailure with the reason phrase, so onResponse
                // always gets a non-null ContactModel here.
                if (response.body() == null) {
                    onRequestFinishedListener.onFailure(response.message());
                    return;
                }
                onRequestFinishedListener.onResponse(response.body());
            }

            @Override
            public void onFailure(Call<ContactModel> call, Throwable t) {
                onRequestFinishedListener.onFailure(t.getMessage());
            }
        });
    }

    /**
     * Parses the result as InquiryModel from the client.inquire package. Not to be confused with
     * showAllInquiries, which uses the separate InquryModel type.
     */
    public void showAllInquiry(final AuthOnRequestFinishedListener onRequestFinishedListener) {

        main.showAllInquiry().enqueue(new Callback<InquiryModel>() {
            @Override
            public void onResponse(Call<InquiryModel> call, Response<InquiryModel> response) {
                onRequestFinishedListener.onResponse(response.body());
            }

            @Override
            public void onFailure(Call<InquiryModel> call, Throwable t) {
                onRequestFinishedListener.onFailure(t.getMessage());
            }
        });
    }

    /**
     * Uses InquryModel from the inquire package; the two list methods differ only in endpoint and
     * result type.
     */
    public void showAllInquiries(final AuthOnRequestFinishedListener onRequestFinishedListener) {

        main.showAllInquiries().enqueue(new Callback<InquryModel>() {
            @Override
            public void onResponse(Call<InquryModel> call, Response<InquryModel> response) {
                response.body();
                onRequestFinishedListener.onResponse(response.body());
            }

            @Override
            public void onFailure(Call<InquryModel> call, Throwable t) {
                onRequestFinishedListener.onFailure(t.getMessage());
            }
        });
    }

    /**
     * Loads the data for the home screen into HomeData; it takes no parameters because the user is
     * identified by the Authorization header.
     */
    public void getUserData(final AuthOnRequestFinishedListener onRequestFinishedListener) {

        main.getUserData().enqueue(new Callback<HomeData>() {
            @Override
            public void onResponse(Call<HomeData> call, Response<HomeData> response) {
                onRequestFinishedListener.onResponse(response.body());
            }

            @Override
            public void onFailure(Call<HomeData> call, Throwable t) {
                onRequestFinishedListener.onFailure(t.getMessage());
            }
        });
    }

    /**
     * Fetches the user's latest invoice; like the other read calls it sends only the token header
     * and forwards a null body as is.
     */
    public void getLastInvoice(final AuthOnRequestFinishedListener onRequestFinishedListener) {

        main.getLastInvoice().enqueue(new Callback<LastInvoice>() {
            @Override
            public void onResponse(Call<LastInvoice> call, Response<LastInvoice> response) {
                onRequestFinishedListener.onResponse(response.body());
            }

            @Override
            public void onFailure(Call<LastInvoice> call, Throwable t) {
                onRequestFinishedListener.onFailure(t.getMessage());
            }
        });
    }

    /**
     * The caller builds the multipart part, including its form-field name, file name and media
     * type; it is forwarded unchanged.
     */
    public void changeImage(final AuthOnRequestFinishedListener onRequestFinishedListener, MultipartBody.Part profile) {
        main.changeImage(profile).enqueue(new Callback<ContactModel>() {
            @Override
            public void onResponse(Call<ContactModel> call, Response<ContactModel> response) {
                onRequestFinishedListener.onResponse(response.body());
            }

            @Override
            public void onFailure(Call<ContactModel> call, Throwable t) {
                onRequestFinishedListener.onFailure(t.getMessage());
            }
        });
    }

    /**
     * Both passwords are sent as given; this method does not check or compare them.
     */
    public void changePassword(final AuthOnRequestFinishedListener onRequestFinishedListener, String oldPassword, String newPassword) {
        main.changePassword(oldPassword, newPassword).enqueue(new Callback<ContactModel>() {
            @Override
            public void onResponse(Call<ContactModel> call, Response<ContactModel> response) {
                onRequestFinishedListener.onResponse(response.body());
            }

            @Override
            public void onFailure(Call<ContactModel> call, Throwable t) {
                onRequestFinishedListener.onFailure(t.getMessage());
            }
        });
    }

    /**
     * The id is taken as a String and passed unchanged; the result lists invoices as DeleInvoices.
     */
    public void getDelegateInvoices(final AuthOnRequestFinishedListener onRequestFinishedListener, String id) {
        main.getDelegateInvoices(id).enqueue(new Callback<DeleInvoices>() {
            @Override
            public void onResponse(Call<DeleInvoices> call, Response<DeleInvoices> response) {
                onRequestFinishedListener.onResponse(response.body());
            }

            @Override
            public void onFailure(Call<DeleInvoices> call, Throwable t) {
                onRequestFinishedListener.onFailure(t.getMessage());
            }
        });
    }

    /**
     * All four filters are Strings forwarded in this order; the result has the same DeleInvoices
     * shape as getDelegateInvoices.
     */
    public void getDelegateInvoicesSearch(final AuthOnRequestFinishedListener onRequestFinishedListener, String status_delegate_id, String invoice_id, String receiver_mobile1, String receiver_name) {
        main.getDelegateInvoicesSearch(status_delegate_id, invoice_id, receiver_mobile1, receiver_name).enqueue(new Callback<DeleInvoices>() {
            @Override
            public void onResponse(Call<DeleInvoices> call, Response<DeleInvoices> response) {
                onRequestFinishedListener.onResponse(response.body());
            }

            @Override
            public void onFailure(Call<DeleInvoices> call, Throwable t) {
                onRequestFinishedListener.onFailure(t.getMessage());
            }
        });
    }

    /**
     * The whole DelegateInvoiceUpdate object is passed with the id; how it is encoded depends on
     * the annotation on AuthInterface.updateDelegateInvoice.
     */
    public void updateDelegateInvoice(final AuthOnRequestFinishedListener onRequestFinishedListener, int id, DelegateInvoiceUpdate model) {
        main.updateDelegateInvoice(id, model).enqueue(new Callback<ContactModel>() {
            @Override
            public void onResponse(Call<ContactModel> call, Response<ContactModel> response) {
                onRequestFinishedListener.onResponse(response.body());
            }

            @Override
            public void onFailure(Call<ContactModel> call, Throwable t) {
                onRequestFinishedListener.onFailure(t.getMessage());
            }
        });
    }

    /**
     * Three String filters are forwarded in this order; the result is parsed as DelePickup.
     */
    public void getDelegatePickups(final AuthOnRequestFinishedListener onRequestFinishedListener, String status_delegate_id, String showPickupId, String showPickupInvoice_id) {
        main.getDelegatePickups(status_delegate_id, showPickupId, showPickupInvoice_id).enqueue(new Callback<DelePickup>() {
            @Override
            public void onResponse(Call<DelePickup> call, Response<DelePickup> response) {
                onRequestFinishedListener.onResponse(response.body());
            }

            @Override
            public void onFailure(Call<DelePickup> call, Throwable t) {
                onRequestFinishedListener.onFailure(t.getMessage());
            }
        });
    }

    /**
     * Sends the update object with the pickup id and, unlike most methods, logs the outcome.
     */
    public void updateDelegatePickup(final AuthOnRequestFinishedListener onRequestFinishedListener, int id, DelegatePickupUpdate model) {
        main.updateDelegatePickup(id, model).enqueue(new Callback<ContactModel>() {
            @Override
            public void onResponse(Call<ContactModel> call, Response<ContactModel> response) {
                // Read once into body so the null check and the logging use the same value.
                ContactModel body = response.body();
                // A null body means a non-2xx or empty reply; the reason phrase goes to onFailure
                // and nothing is logged.
                if (body == null) {
                    onRequestFinishedListener.onFailure(response.message());
                    return;
                }
                // The listener is notified before the two log lines, so logging never delays the
                // callback.
                onRequestFinishedListener.onResponse(response.body());
                Log.e("update", "onRespone " + body.getmMessage());
                Log.e("update", "onRespone " + body.getmSucces());
            }

            @Override
            public void onFailure(Call<ContactModel> call, Throwable t) {
                onRequestFinishedListener.onFailure(t.getMessage());
                // String concatenation turns a null message into the text "null", so this line
                // cannot fail on it.
                Log.e("update", "onFailure " + t.getMessage());
            }
        });
    }

    /**
     * Latitude comes first here, the reverse of pickup and invoiceSearch; AuthInterface takes the
     * longitude first, so they are handed on in its order. Both values are boxed Doubles and are
     * forwarded without a null check.
     */
    public void sendCurrentLocation(final AuthOnRequestFinishedListener onRequestFinishedListener, Double lat, Double lng) {
        // Arguments are swapped here so longitude goes first, as AuthInterface expects; a caller
        // passing (lat, lng) therefore reaches the server correctly.
        main.sendCurrentLocation(lng, lat).enqueue(new Callback<ContactModel>() {
            @Override
            public void onResponse(Call<ContactModel> call, Response<ContactModel> response) {
                onRequestFinishedListener.onResponse(response.body());
            }

            @Override
            public void onFailure(Call<ContactModel> call, Throwable t) {

                onRequestFinishedListener.onFailure(t.getMessage());
                // String.valueOf turns a null throwable message into the text "null" before
                // logging; the listener has already been given the raw message.
                Log.e("locationCallbacksss", String.valueOf(t.getMessage()));
            }
        });
    }

    /**
     * The int id is forwarded unchanged; the result is parsed as InquiryProblemResponse.
     */
    public void showInvoicesHasChats(final AuthOnRequestFinishedListener onRequestFinishedListener, int id) {
        main.showInvoicesHasChats(id).enqueue(new Callback<InquiryProblemResponse>() {
            @Override
            public void onResponse(Call<InquiryProblemResponse> call, Response<InquiryProblemResponse> response) {
                onRequestFinishedListener.onResponse(response.body());
            }

            @Override
            public void onFailure(Call<InquiryProblemResponse> call, Throwable t) {
                onRequestFinishedListener.onFailure(t.getMessage());
            }
        });
    }

    /**
     * Both ids are required ints, passed in the order invoice then client to match
     * AuthInterface.getAllMessageOfInvoice.
     */
    public void getAllMessageOfInvoice(final AuthOnRequestFinishedListener onRequestFinishedListener, int invoice_id, int client_id) {
        main.getAllMessageOfInvoice(invoice_id, client_id).enqueue(new Callback<ChatModelResponse>() {
            @Override
            public void onResponse(Call<ChatModelResponse> call, Response<ChatModelResponse> response) {
                onRequestFinishedListener.onResponse(response.body());
            }

            @Override
            public void onFailure(Call<ChatModelResponse> call, Throwable t) {
                onRequestFinishedListener.onFailure(t.getMessage());
            }
        });
    }

    /**
     * Posts one message to the chat with the given id; the reply is ContactModel and is not
     * checked for null.
     */
    public void sendMessageChat(final AuthOnRequestFinishedListener onRequestFinishedListener, int chat_id, String message) {
        main.sendMessageChat(chat_id, message).enqueue(new Callback<ContactModel>() {
            @Override
            public void onResponse(Call<ContactModel> call, Response<ContactModel> response) {
                onRequestFinishedListener.onResponse(response.body());
            }

            @Override
            public void onFailure(Call<ContactModel> call, Throwable t) {
                onRequestFinishedListener.onFailure(t.getMessage());
            }
        });
    }

    /**
     * Files a complaint with only a message and no invoice id; compare createComplaineByID.
     */
    public void createComplaine(final AuthOnRequestFinishedListener onRequestFinishedListener, String message) {

        main.createComplaine(message).enqueue(new Callback<ContactModel>() {
            @Override
            public void onResponse(Call<ContactModel> call, Response<ContactModel> response) {
                // Same missing-body rule as the pickup calls, so callers of this method, unlike
                // createComplaineByID, never receive a null body.
                if (response.body() == null) {
                    onRequestFinishedListener.onFailure(response.message());
                    return;
                }
                onRequestFinishedListener.onResponse(response.body());
            }

            @Override
            public void onFailure(Call<ContactModel> call, Throwable t) {
                onRequestFinishedListener.onFailure(t.getMessage());
            }
        });
    }

    /**
     * Same as createComplaine but tied to an invoice id; a null body is forwarded to onResponse
     * instead of being turned into onFailure.
     */
    public void createComplaineByID(final AuthOnRequestFinishedListener onRequestFinishedListener, int invoice_id, String message) {

        main.createComplaineByID(invoice_id, message).enqueue(new Callback<ContactModel>() {
            @Override
            public void onResponse(Call<ContactModel> call, Response<ContactModel> response) {
                onRequestFinishedListener.onResponse(response.body());
            }

            @Override
            public void onFailure(Call<ContactModel> call, Throwable t) {
                onRequestFinishedListener.onFailure(t.getMessage());
            }
        });
    }

    /**
     * Lists complaints for one invoice id; the result type is ComplainModelResponse.
     */
    public void getAllComplain(final AuthOnRequestFinishedListener onRequestFinishedListener, int invoice_id) {

        main.getAllComplain(invoice_id).enqueue(new Callback<ComplainModelResponse>() {
            @Override
            public void onResponse(Call<ComplainModelResponse> call, Response<ComplainModelResponse> response) {
                onRequestFinishedListener.onResponse(response.body());
            }

            @Override
            public void onFailure(Call<ComplainModelResponse> call, Throwable t) {
                onRequestFinishedListener.onFailure(t.getMessage());
            }
        });
    }

    /**
     * Needs both the invoice id and the chat id, in that order, to open one complaint thread as
     * ComplainItemModelResponse.
     */
    public void showComplain(final AuthOnRequestFinishedListener onRequestFinishedListener, int invoice_id, int chat_id) {

        main.showComplain(invoice_id, chat_id).enqueue(new Callback<ComplainItemModelResponse>() {
            @Override
            public void onResponse(Call<ComplainItemModelResponse> call, Response<ComplainItemModelResponse> response) {
                onRequestFinishedListener.onResponse(response.body());
            }

            @Override
            public void onFailure(Call<ComplainItemModelResponse> call, Throwable t) {
                onRequestFinishedListener.onFailure(t.getMessage());
            }
        });
    }

    /**
     * Takes no parameters; the branch list is parsed as BranchesResponse.
     */
    public void getBranches(final AuthOnRequestFinishedListener onRequestFinishedListener) {
        main.getBranches().enqueue(new Callback<BranchesResponse>() {
            @Override
            public void onResponse(Call<BranchesResponse> call, Response<BranchesResponse> response) {
                onRequestFinishedListener.onResponse(response.body());
            }

            @Override
            public void onFailure(Call<BranchesResponse> call, Throwable t) {
                onRequestFinishedListener.onFailure(t.getMessage());
            }
        });
    }

    /**
     * Four int ids, invoice city and area followed by refund city and area, forwarded in that
     * order; the server returns the calculated result as CalculatorResponse.
     */
    public void getCalculatorStore(final AuthOnRequestFinishedListener onRequestFinishedListener,
                                   int invoice_city_id, int invoice_area_id, int refund_city_id, int refund_area_id) {
        main.getCalculatorStore(invoice_city_id, invoice_area_id, refund_city_id, refund_area_id).enqueue(new Callback<CalculatorResponse>() {
            @Override
            public void onResponse(Call<CalculatorResponse> call, Response<CalculatorResponse> response) {
                onRequestFinishedListener.onResponse(response.body());
            }

            @Override
            public void onFailure(Call<CalculatorResponse> call, Throwable t) {
                onRequestFinishedListener.onFailure(t.getMessage());
            }
        });
    }

    /**
     * Takes no parameters; the price list is parsed as PriceListResponse. getpriceListAreas
     * narrows it by id.
     */
    public void getPriceList(final AuthOnRequestFinishedListener onRequestFinishedListener) {
        main.getPriceList().enqueue(new Callback<PriceListResponse>() {
            @Override
            public void onResponse(Call<PriceListResponse> call, Response<PriceListResponse> response) {
                onRequestFinishedListener.onResponse(response.body());
            }

            @Override
            public void onFailure(Call<PriceListResponse> call, Throwable t) {
                onRequestFinishedListener.onFailure(t.getMessage());
            }
        });
    }

    /**
     * Fetches the areas for the given int id as PriceListAreaResponse.
     */
    public void getpriceListAreas(final AuthOnRequestFinishedListener onRequestFinishedListener, int id) {
        main.getpriceListAreas(id).enqueue(new Callback<PriceListAreaResponse>() {
            @Override
            public void onResponse(Call<PriceListAreaResponse> call, Response<PriceListAreaResponse> response) {
                onRequestFinishedListener.onResponse(response.body());
            }

            @Override
            public void onFailure(Call<PriceListAreaResponse> call, Throwable t) {
                onRequestFinishedListener.onFailure(t.getMessage());
            }
        });
    }

    /**
     * The result type is Object, so Gson builds generic values: a JSON object becomes a
     * LinkedTreeMap, an array an ArrayList and a number a Double, for example 25 becomes 25.0.
     */
    public void getsumShpping(final AuthOnRequestFinishedListener onRequestFinishedListener, int id) {
        main.getsumShpping(id).enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                onRequestFinishedListener.onResponse(response.body());
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                onRequestFinishedListener.onFailure(t.getMessage());
            }
        });
    }

    public void getShippingStatus(final AuthOnRequestFinishedListener onRequestFinishedListener) {
        main.getShippingStatus().enqueue(new Callback<ShippingStatusResponse>() {
            @Override
            public void onResponse(Call<ShippingStatusResponse> call, Response<ShippingStatusResponse> response) {
                onRequestFinishedListener.onResponse(response.body());
            }

            @Override
            public void onFailure(Call<ShippingStatusResponse> call, Throwable t) {
                onRequestFinishedListener.onFailure(t.getMessage());
            }
        });
    }

    /**
     * The caller supplies every field as a String key and value in the map, which is forwarded
     * unchanged; the result is also a generic Object, so numbers arrive as Doubles.
     */
    public void createInvoices(final AuthOnRequestFinishedListener onRequestFinishedListener, Map<String, String> allData) {

        main.createInvoices(allData).enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                onRequestFinishedListener.onResponse(response.body());
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                onRequestFinishedListener.onFailure(t.getMessage());
            }
        });
    }

    /**
     * The id and status are Strings forwarded unchanged; the values allowed for status are set by
     * the server, not checked here.
     */
    public void acceptOrRejectInvoices(final AuthOnRequestFinishedListener onRequestFinishedListener,
                                       String invoice_id, String status) {
        main.acceptOrRejectInvoices(invoice_id, status).enqueue(new Callback<MainResponse>() {
            @Override
            public void onResponse(Call<MainResponse> call, Response<MainResponse> response) {
                onRequestFinishedListener.onResponse(response.body());
            }

            @Override
            public void onFailure(Call<MainResponse> call, Throwable t) {
                onRequestFinishedListener.onFailure(t.getMessage());
            }
        });
    }

    /**
     * Same shape as acceptOrRejectInvoices but for a pickup id; the reply is a MainResponse.
     */
    public void acceptOrRejectPickup(final AuthOnRequestFinishedListener onRequestFinishedListener,
                                     String pickup_id, String status) {
        main.acceptOrRejectPickup(pickup_id, status).enqueue(new Callback<MainResponse>() {
            @Override
            public void onResponse(Call<MainResponse> call, Response<MainResponse> response) {
                onRequestFinishedListener.onResponse(response.body());
            }

            @Override
            public void onFailure(Call<MainResponse> call, Throwable t) {
                onRequestFinishedListener.onFailure(t.getMessage());
            }
        });
    }

    /**
     * Takes a user id in addition to the invoice id and status, forwarded in the order invoice,
     * user, status.
     */
    public void acceptOrRejectPickupInvoices(final AuthOnRequestFinishedListener onRequestFinishedListener,
                                             String invoice_id, String user_id, String status) {
        main.acceptOrRejectPickupInvoices(invoice_id, user_id, status).enqueue(new Callback<MainResponse>() {
            @Override
            public void onResponse(Call<MainResponse> call, Response<MainResponse> response) {
                onRequestFinishedListener.onResponse(response.body());
            }

            @Override
            public void onFailure(Call<MainResponse> call, Throwable t) {
                onRequestFinishedListener.onFailure(t.getMessage());
            }
        });
    }

    /**
     * Forwards the delegate id string and message text; the reply is a MainResponse, and a null
     * body still reaches onResponse.
     */
    public void sendNotfication(final AuthOnRequestFinishedListener onRequestFinishedListener,
                                String delegates_id, String message) {
        main.sendNotfication(delegates_id, message).enqueue(new Callback<MainResponse>() {
            @Override
            public void onResponse(Call<MainResponse> call, Response<MainResponse> response) {
                onRequestFinishedListener.onResponse(response.body());
            }

            @Override
            public void onFailure(Call<MainResponse> call, Throwable t) {
                onRequestFinishedListener.onFailure(t.getMessage());
            }
        });
    }

    /**
     * Takes the delegate id as an int, unlike the String delegate ids in neighbouring methods.
     */
    public void gethNotifications(final AuthOnRequestFinishedListener onRequestFinishedListener, int delegate_id) {
        main.gethNotifications(delegate_id).enqueue(new Callback<Notification>() {
            @Override
            public void onResponse(Call<Notification> call, Response<Notification> response) {
                onRequestFinishedListener.onResponse(response.body());
            }

            @Override
            public void onFailure(Call<Notification> call, Throwable t) {
                onRequestFinishedListener.onFailure(t.getMessage());
            }
        });
    }

    /**
     * Both the delegate id and the month are Strings forwarded unchanged; no date format is
     * checked here.
     */
    public void sendnumbershipmentsDelegate(final AuthOnRequestFinishedListener onRequestFinishedListener, String delegate_id, String month) {
        main.sendnumbershipmentsDelegate(delegate_id, month).enqueue(new Callback<MainResponse>() {
            @Override
            public void onResponse(Call<MainResponse> call, Response<MainResponse> response) {
                onRequestFinishedListener.onResponse(response.body());
            }

            @Override
            public void onFailure(Call<MainResponse> call, Throwable t) {
                onRequestFinishedListener.onFailure(t.getMessage());
            }
        });
    }

    /**
     * Fetches bills for the delegate id string as BillsResponse.
     */
    public void getworkbills(final AuthOnRequestFinishedListener onRequestFinishedListener, String delegate_id) {
        main.getworkbills(delegate_id).enqueue(new Callback<BillsResponse>() {
            @Override
            public void onResponse(Call<BillsResponse> call, Response<BillsResponse> response) {
                onRequestFinishedListener.onResponse(response.body());
            }

            @Override
            public void onFailure(Call<BillsResponse> call, Throwable t) {
                onRequestFinishedListener.onFailure(t.getMessage());
            }
        });
    }

    /**
     * Sends the delegate id and the new shipping status as Strings; the result is a MainResponse.
     */
    public void ChangeStuates(final AuthOnRequestFinishedListener onRequestFinishedListener, String delegate_id, String shipping_status) {
        main.ChangeStuates(delegate_id, shipping_status).enqueue(new Callback<MainResponse>() {
            @Override
            public void onResponse(Call<MainResponse> call, Response<MainResponse> response) {
                onRequestFinishedListener.onResponse(response.body());
            }

            @Override
            public void onFailure(Call<MainResponse> call, Throwable t) {
                onRequestFinishedListener.onFailure(t.getMessage());
            }
        });
    }

    /**
     * Forwards the three receiver fields in the order mobile, area, address; no other identifier
     * is passed, and none of the values is checked.
     */
    public void ChangeInvoicesAdreesAndPhone(final AuthOnRequestFinishedListener onRequestFinishedListener, String receiver_mobile,
                                             String receiver_area, String receiver_address) {
        main.ChangeInvoicesAdreesAndPhone(receiver_mobile, receiver_area, receiver_address).enqueue(new Callback<MainResponse>() {
            @Override
            public void onResponse(Call<MainResponse> call, Response<MainResponse> response) {
                onRequestFinishedListener.onResponse(response.body());
            }

            @Override
            public void onFailure(Call<MainResponse> call, Throwable t) {
                onRequestFinishedListener.onFailure(t.getMessage());
            }
        });
    }
}
