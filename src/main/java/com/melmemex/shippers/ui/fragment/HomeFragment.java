/*
 * Runs the client home screen, which creates pickup requests, searches or scans an invoice number,
 * and shows account data and the latest invoice. onCreateView binds the views, seeds the sender
 * address and coordinates from LoginSession, shows a blocking progress dialog and starts two
 * requests: user data and last invoice. Their listeners fill the RecyclerView and the bottom card
 * and dismiss the dialog. The send button reads the form, plus coordinates kept in fields that
 * onActivityResult fills after the place picker. It then calls pickup, whose listener shows a
 * status dialog, clears the receiver fields and opens the pickup list 3000 ms later through the
 * static HomeActivity.pushFragment.
 */
package com.melmemex.shippers.ui.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.places.Place;
import com.google.android.gms.location.places.ui.PlacePicker;
import com.google.android.gms.maps.model.LatLng;
import com.melmemex.shippers.R;
import com.melmemex.shippers.adapter.client.MainDataAdapter;
import com.melmemex.shippers.data.mainData.HomeData;
import com.melmemex.shippers.data.model.client.lastInvoice.LastInvoice;
import com.melmemex.shippers.data.model.client.pickup.PickupCreateModel;
import com.melmemex.shippers.data.network.AuthNetworkOperation;
import com.melmemex.shippers.data.network.AuthOnRequestFinishedListener;
import com.melmemex.shippers.ui.activity.HomeActivity;
import com.melmemex.shippers.ui.util.Constants;
import com.melmemex.shippers.ui.util.LoginSession;
import com.skyhope.materialtagview.TagView;
import com.skyhope.materialtagview.model.TagModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds view references and form state for one screen. The request listeners below read and write
 * these fields, so their callbacks expect onCreateView to have run first.
 */
public class HomeFragment extends Fragment implements GoogleApiClient.OnConnectionFailedListener {

    TextView tvSned;

    /**
     * The two "fromMaps" fields lose their key listener in onCreateView, so only a place-picker
     * result or the session address can fill them; the others are typed.
     */
    EditText edRecieveName, edRecievephone, edRecieveaddress, edRecieveaddressfromMaps,
            edSenderAddress, edSenderdressfromMaps, edSearch, edOrderNode, numbershipments;
    Spinner spShippingType;
    ImageView btnSearch;


    /**
     * Delay in milliseconds, shared by the status dialog's auto-dismiss and the navigation to the
     * pickup list after a pickup response.
     */
    private static final int SPLASH_DISPLAY_LENGTH = 3000;

    /**
     * Request code passed to startActivityForResult in pickPlace and matched in onActivityResult.
     */
    int PLACE_PICKER_REQUEST = 1;
    /**
     * Coordinates kept as strings. The sender pair starts from LoginSession; the receiver pair
     * stays empty until a receiver place is picked, so a pickup sent without one carries empty
     * strings.
     */
    String mLatReciever = "", mLongReciever = "", mLatSender = "", mLongSender = "";
    RecyclerView rvMainData;

    //       bottom main
    LinearLayout recieveBillLayout, backBillLayout, holdBillLayout, inProgressBillLayout, rejectedBillLayout;
    TextView recieveBillNumber, backBillNumber, holdBillNumber,
            inProgressBillNumber, rejectedBillNumber;
    /**
     * Static, so these refer to the views of whichever instance last ran onCreateView;
     * setLastInvoice writes to them.
     */
    static TextView statusNameBottom, privateNumberBottom, nameRecieverBottom, addressSenderBottom, addressRecieverBottom;
    /**
     * Also static; shown or hidden by setLastInvoice and by the last-invoice failure path.
     */
    static View bottomMain;
    ImageView statusLogo;
    TagView tagView_search_bill;
    Button scan_btn;

    //       get Invoice
    RecyclerView.LayoutManager manager;
    AuthNetworkOperation authNetworkOperation;
    ProgressDialog progressDialog;

    private RadioGroup radioSexGroup;
    private RadioButton radioDele;
    private RadioButton radioCar;
    /**
     * Stays empty until a radio button is clicked, and is sent to pickup as it is, so a request
     * may go out with no vehicle choice.
     */
    String typeDele = "";


    /**
     * Snapshots taken from the form when the send button is clicked; the Full* pair is built from
     * them just before the request.
     */
    String recieveNameStr = "",
            recievePhoneStr = "",
            recieveAddressStr = "",
            senderAddressStr = "",
            senderFullAddressStr = "",
            recievelocation = "",
            senderLocation = "",
            FullRecieveAddress = "",
            FullSenderAddress = "",
            orderNoteStr = "",
            shippingType = "";

    /**
     * Spinner entries. Index 0 acts as a hint: it is disabled in the dropdown and never copied
     * into shippingType, while indices 1 to 7 are sent as their raw text.
     */
    String country[] = {
            "نوع الشحنه", "Cod", "ظرف", "طرد", "مرفق", "مبلغ", "Collection", "Other"};

    /**
     * The sender flag is raised just before the picker opens for the sender field, and lowered
     * before it opens for the receiver field. onActivityResult checks only senderStatus, so any
     * result while it is false is written to the receiver fields.
     */
    Boolean senderStatus = false, recieverStatus = false;

    /**
     * Runs when a pickup request returns. The result dialog closes itself after 3000 ms, and
     * the pickup list is pushed after the same delay. restFields runs at once, before that navigation.
     */
    AuthOnRequestFinishedListener pickupCallbackListener = new AuthOnRequestFinishedListener() {
        @Override
        public void onResponse(Object response) {
            super.onResponse(response);
            // The dialog is dismissed before the cast, so it closes even if the response is not
            // the expected type.
            progressDialog.dismiss();

            PickupCreateModel pickupCreateModel = (PickupCreateModel) response;

            Boolean status = pickupCreateModel.getSuccess();
            String message = pickupCreateModel.getMessage();
            // Uses getActivity(), so the fragment must still be attached when the response
            // arrives.
            getDailog(getActivity(), message, status);

            // Scheduled whatever the status is, so a failed pickup still leads to the pickup list
            // after the delay.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    HomeActivity.pushFragment(Constants.ALL_PICKUP_FRAGMENT, null);
                }
            }, SPLASH_DISPLAY_LENGTH);
            // Clears only the receiver side, note and shipping type; sender address, coordinates,
            // tags, shipment count and vehicle choice stay for the next request.
            restFields();
        }

        @Override
        public void onFailure(String message) {
            super.onFailure(message);
            // Only the dialog closes; the form keeps its values so the user can send again.
            progressDialog.dismiss();
        }


    };

    AuthOnRequestFinishedListener getMainDataCallbackListener = new AuthOnRequestFinishedListener() {
        @Override
        public void onResponse(Object response) {
            super.onResponse(response);
            progressDialog.dismiss();

            HomeData mainUserData = (HomeData) response;

            // A new adapter is built on each response and replaces the previous one.
            MainDataAdapter mainDataAdapter = new MainDataAdapter(getContext(), mainUserData);
            rvMainData.setAdapter(mainDataAdapter);


        }

        @Override
        public void onFailure(String message) {
            super.onFailure(message);
            progressDialog.dismiss();
        }


    };


    AuthOnRequestFinishedListener getLastInvoiceCallbackListener = new AuthOnRequestFinishedListener() {
        @Override
        public void onResponse(Object response) {
            super.onResponse(response);
            progressDialog.dismiss();

            LastInvoice lastInvoice = (LastInvoice) response;
            // The cast expects the listener to pass a LastInvoice; the card is then filled or
            // hidden by setLastInvoice.
            setLastInvoice(lastInvoice);


        }

        @Override
        public void onFailure(String message) {
            super.onFailure(message);
            progressDialog.dismiss();
            // INVISIBLE keeps the card's space in the layout, unlike the GONE used when the server
            // reports no data.
            bottomMain.setVisibility(View.INVISIBLE);

        }


    };


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        View v = inflater.inflate(R.layout.fragment_home, container, false);

        // Writes to a static toolbar on HomeActivity, so that activity must already have set it.
        HomeActivity.toolbarTitle.setText("Shippers");


        edRecieveName = (EditText) v.findViewById(R.id.ed_recieve_name);
        edRecievephone = (EditText) v.findViewById(R.id.ed_recieve_phone);
        edRecieveaddress = (EditText) v.findViewById(R.id.ed_recieve_adress);
        edSenderAddress = (EditText) v.findViewById(R.id.ed_sender_adress);
        edRecieveaddressfromMaps = (EditText) v.findViewById(R.id.ed_recieve_adress_from_maps);
        edSenderdressfromMaps = (EditText) v.findViewById(R.id.ed_sender_adress_from_maps);
        edOrderNode = (EditText) v.findViewById(R.id.ed_order_note);
        spShippingType = (Spinner) v.findViewById(R.id.sp_shipping_type);
        tvSned = (TextView) v.findViewById(R.id.tv_send);
        // With no key listener the field cannot be typed into, yet it still gets clicks, which
        // open the picker.
        edRecieveaddressfromMaps.setKeyListener(null);
        edSenderdressfromMaps.setKeyListener(null);

        edSearch = (EditText) v.findViewById(R.id.ed_search);
        btnSearch = (ImageView) v.findViewById(R.id.btn_search);
        rvMainData = (RecyclerView) v.findViewById(R.id.rv_main_data);

        numbershipments = (EditText) v.findViewById(R.id.numbershipments);
        tagView_search_bill = (TagView) v.findViewById(R.id.tagView_search_bill);
        // Starts with an empty tag list; whatever tags are selected later are read and joined on
        // send.
        tagView_search_bill.setTagList(new ArrayList<>());


        manager = new LinearLayoutManager(getContext());
        rvMainData.setLayoutManager(manager);

//       bottom main
        recieveBillLayout = (LinearLayout) v.findViewById(R.id.recieve_bill_layout);
        backBillLayout = (LinearLayout) v.findViewById(R.id.back_bill_layout);
        holdBillLayout = (LinearLayout) v.findViewById(R.id.hold_bill_layout);
        inProgressBillLayout = (LinearLayout) v.findViewById(R.id.in_progress_bill_layout);
        rejectedBillLayout = (LinearLayout) v.findViewById(R.id.rejected_bill_layout);


        recieveBillNumber = (TextView) v.findViewById(R.id.recieve_bill_number);
        backBillNumber = (TextView) v.findViewById(R.id.back_bill_number);
        holdBillNumber = (TextView) v.findViewById(R.id.hold_bill_number);
        inProgressBillNumber = (TextView) v.findViewById(R.id.in_progress_bill_number);
        rejectedBillNumber = (TextView) v.findViewById(R.id.rejected_bill_number);


        statusNameBottom = (TextView) v.findViewById(R.id.status_name);
        privateNumberBottom = (TextView) v.findViewById(R.id.private_number);
        nameRecieverBottom = (TextView) v.findViewById(R.id.name_reciever);
        addressSenderBottom = (TextView) v.findViewById(R.id.address_sender);
        addressRecieverBottom = (TextView) v.findViewById(R.id.address_reciever);
        statusLogo = (ImageView) v.findViewById(R.id.status_logo);
        scan_btn = (Button) v.findViewById(R.id.scan_btn);
        radioSexGroup = (RadioGroup) v.findViewById(R.id.radioSex);
        radioDele = (RadioButton) v.findViewById(R.id.radio_delagate);
        radioCar = (RadioButton) v.findViewById(R.id.radio_car);
        // Both buttons route to onRadioClicl, which sets the checked states and typeDele itself.
        radioDele.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onRadioClicl(view);
            }
        });
        radioCar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onRadioClicl(view);
            }
        });


        bottomMain = v.findViewById(R.id.bottom_main);

        // Shown non-cancelable here and dismissed by whichever of the two request listeners
        // answers first.
        progressDialog = new ProgressDialog(getContext());
        progressDialog.setMessage("يرجي الانتظار...");
        progressDialog.setCancelable(false);
        progressDialog.show();

        // Sender defaults come from the session, so a pickup can be sent without ever opening the
        // picker for the sender.
        senderAddressStr = LoginSession.getUserAddrerss(getContext());
        senderFullAddressStr = LoginSession.getUserFullAddress(getContext());
        mLatSender = LoginSession.getUserLat(getContext());
        mLongSender = LoginSession.getUserLong(getContext());
        edSenderdressfromMaps.setText(senderFullAddressStr);

        authNetworkOperation = new AuthNetworkOperation(getContext());

        // The two requests start together; their responses may arrive in either order, and each
        // one dismisses the same dialog.
        authNetworkOperation.getUserData(getMainDataCallbackListener);
        authNetworkOperation.getLastInvoice(getLastInvoiceCallbackListener);

        ArrayAdapter<String> MyAdapter = new ArrayAdapter<String>(getContext(), android.R.layout.simple_spinner_dropdown_item, country) {


            @Override
            public boolean isEnabled(int position) {
                // Returning false for position 0 keeps the hint row from being chosen in the
                // dropdown.
                if (position == 0) {
                    // Disable the first item from Spinner
                    // First item will be use for hint
                    return false;
                } else {
                    return true;
                }
            }

            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                // The dropdown grays the hint row and shows every other row in black.
                View view = super.getDropDownView(position, convertView, parent);
                TextView tv = (TextView) view;
                if (position == 0) {
                    // Set the hint text color gray
                    tv.setTextColor(Color.GRAY);
                } else {
                    tv.setTextColor(Color.BLACK);
                }
                return view;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView tv = (TextView) super.getView(position, convertView, parent);
                // The closed spinner always shows white text, hint included.
                tv.setTextColor(Color.WHITE);
                return tv;
            }

        };
        spShippingType.setAdapter(MyAdapter);
        spShippingType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Selecting position 0 leaves shippingType untouched; restFields sets both back to
                // the hint and an empty type.
                if (position != 0) {
                    shippingType = country[position];
                    Log.e("Spinner", shippingType);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });


        tvSned.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                recieveNameStr = edRecieveName.getText().toString();
                recievePhoneStr = edRecievephone.getText().toString();
                recieveAddressStr = edRecieveaddress.getText().toString();
                // The receiver map text is trimmed but the sender map text is not.
                recievelocation = edRecieveaddressfromMaps.getText().toString().trim();

                senderAddressStr = edSenderAddress.getText().toString();
                senderLocation = edSenderdressfromMaps.getText().toString();

                orderNoteStr = edOrderNode.getText().toString();


                // Only the sender location is required; receiver name, phone and location may be
                // empty when the request is sent.
                if (senderLocation.equals("") || senderLocation.isEmpty()) {
                    edSenderdressfromMaps.setError("ادخل عنوان المرسل ");
                } else {
                    Log.e("selectedId ", ""+radioSexGroup.getCheckedRadioButtonId());

                    // Map address and typed detail are joined with two spaces, e.g. "Main St" and
                    // "Floor 3" give "Main St  Floor 3"; an empty detail leaves trailing spaces.
                    FullSenderAddress = senderLocation + "  " + senderAddressStr;
                    FullRecieveAddress = recievelocation + "  " + recieveAddressStr;
                    // Shown again here and closed by pickupCallbackListener on response or
                    // failure.
                    progressDialog.show();

                    // Selected tags joined with commas
                    StringBuilder builder = new StringBuilder();
                    List<TagModel> selectedTags = tagView_search_bill.getSelectedTags();
                    // Commas go only between tags: tags A, B and C give "A,B,C", one tag gives
                    // "A", and none gives an empty string.
                    for (int i = 0; i < selectedTags.size(); i++) {
                        builder.append(selectedTags.get(i).getTagText());
                        if (i < selectedTags.size() - 1) {
                            builder.append(",");
                        }
                    }

                    // Arguments go by position, sender values before receiver values, ending with
                    // shipping type, note, vehicle choice, joined tags and the raw shipment-count
                    // text.
                    authNetworkOperation.pickup(pickupCallbackListener,
                            FullSenderAddress,
                            mLatSender,
                            mLongSender,
                            recieveNameStr,
                            FullRecieveAddress,
                            recievePhoneStr,
                            mLatReciever,
                            mLongReciever,
                            shippingType,
                            orderNoteStr,
                            typeDele,
                             String.valueOf(builder),
                            numbershipments.getText().toString()
                    );
                }

            }
        });


        edRecieveaddressfromMaps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Lowering senderStatus here means an earlier sender pick that never returned
                // cannot send this result to the sender fields.
                recieverStatus = true;
                senderStatus = false;
                pickPlace();

            }
        });

        edSenderdressfromMaps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Only the sender flag is raised; onActivityResult lowers it again after writing
                // the sender fields.
                senderStatus = true;
                pickPlace();

            }
        });


        btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                String search = edSearch.getText().toString();

                // The equals("") and isEmpty() checks match the same case; an empty query sets an
                // error and stays on this screen.
                if (search.equals("") || search.isEmpty()) {
                    edSearch.setError("اخل رقم البوليصه");
                } else {

                    // The search text goes to the search screen under "YourKey". The field is cleared
                    // before navigating.
                    Bundle search_bundle = new Bundle();
                    search_bundle.putString("YourKey", search);
                    // Cleared before navigating, so the field is empty on return; the query
                    // already sits in the bundle.
                    edSearch.setText("");
                    HomeActivity.pushFragment(Constants.SEARCH_FRAGMENT, search_bundle);

                }

            }
        });


        scan_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The scanner receives "SearchFragment" under "KEY".
                Bundle bundle = new Bundle();
                // Tells the scanner which screen the scanned value is meant for.
                bundle.putString("KEY", "SearchFragment");
                HomeActivity.pushFragment(Constants.SCANNER_FRAGMENT, bundle);

            }
        });


        return v;

    }

    /**
     * Opens the place picker for a result under PLACE_PICKER_REQUEST. If Play services throws, the
     * trace is printed, no picker opens and the flags set by the caller stay as they are.
     */
    public void pickPlace() {
        PlacePicker.IntentBuilder builder = new PlacePicker.IntentBuilder();

        try {
            startActivityForResult(builder.build(getActivity()), PLACE_PICKER_REQUEST);
        } catch (GooglePlayServicesRepairableException e) {
            e.printStackTrace();
        } catch (GooglePlayServicesNotAvailableException e) {
            e.printStackTrace();
        }
    }

    void setLastInvoice(LastInvoice lastInvoice) {
        // The server's flag chooses between filling the card and hiding it with GONE; every field
        // below comes from getData().getInvoice().
        if (lastInvoice.getData().getIsSetData()) {
            bottomMain.setVisibility(View.VISIBLE);
            Log.e("lastinvoice", String.valueOf(lastInvoice.getData().getInvoice().getPrivateNumber()));
            privateNumberBottom.setText(String.valueOf(lastInvoice.getData().getInvoice().getPrivateNumber()));
            nameRecieverBottom.setText(String.valueOf(lastInvoice.getData().getInvoice().getReceiverName()));
            // Shows the two branch ids joined by " - ", e.g. 3 and 7 become "3 - 7".
            addressSenderBottom.setText(String.valueOf(lastInvoice.getData().getInvoice().getBranchIdSender() + " - " + lastInvoice.getData().getInvoice().getBranchIdReceiver()));
            addressRecieverBottom.setText(String.valueOf(lastInvoice.getData().getInvoice().getReceiverAddress()));
            // The status id is shown as its raw value, not as a name.
            statusNameBottom.setText(String.valueOf(lastInvoice.getData().getInvoice().getStatusId()));

            // A mutated copy, so the tint reaches this logo alone and not every use of the image.
            Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.ic_logo_vector).mutate();
            drawable.setColorFilter(new PorterDuffColorFilter(ContextCompat.getColor(getContext(), R.color.colorRed), PorterDuff.Mode.MULTIPLY));
            statusLogo.setImageDrawable(drawable);

            // Stores the shown invoice in the session after the card is filled.
            LoginSession.setLastData(getActivity(), lastInvoice.getData().getInvoice());

        } else {
            bottomMain.setVisibility(View.GONE);
        }
    }

    /**
     * Static, so any activity can show it. It builds a status dialog from dialog_status, picking
     * text, icon and color by status, and it closes on a tap of hideTV or after 3000 ms, whichever
     * comes first.
     */
    public static void getDailog(Activity activity, String msg, boolean status) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);

        View dialogView = activity.getLayoutInflater().inflate(R.layout.dialog_status, null);

        builder.setView(dialogView);
        final AlertDialog dialog = builder.create();

        TextView succes_state = (TextView) dialogView.findViewById(R.id.succes_state);
        ImageView image_status = (ImageView) dialogView.findViewById(R.id.image_status);

        // A transparent window background lets the layout's own background show instead of the
        // default dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        if (status) {
            succes_state.setText(R.string.successful);
            image_status.setImageResource(R.drawable.ic_correct_icon);
            succes_state.setTextColor(ContextCompat.getColor(activity, R.color.colorGreen));
        } else {
            succes_state.setText(R.string.fail);
            image_status.setImageResource(R.drawable.ic_incorrect);
            succes_state.setTextColor(ContextCompat.getColor(activity, R.color.colorRed));
        }


        // Tapping hideTV closes the dialog before the timer does; the timer still calls dismiss
        // later.
        dialogView.findViewById(R.id.hideTV).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                dialog.dismiss();
            }
        }, SPLASH_DISPLAY_LENGTH);

        // Shown after the timer is posted, so the 3000 ms are counted from about the moment it
        // appears.
        dialog.show();


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results for other request codes skip this branch; a cancelled picker changes no field or
        // flag.
        if (requestCode == PLACE_PICKER_REQUEST) {

            if (resultCode == Activity.RESULT_OK) {
                // The Place is read from the result intent; its address fills the field and its
                // LatLng becomes the string coordinates.
                Place place = PlacePicker.getPlace(data, getContext());
                String toastMsg = String.format("%s", place.getName());

                CharSequence placeAddress = place.getAddress();
                LatLng placeLatLng = place.getLatLng();

                Toast.makeText(getContext(), toastMsg, Toast.LENGTH_LONG).show();

                Log.e("address", "" + placeAddress);



                // The branch depends only on senderStatus, so any result while it is false updates
                // the receiver fields and coordinates.
                if (senderStatus) {
                    edSenderdressfromMaps.setText(placeAddress);

                    mLatSender = String.valueOf(placeLatLng.latitude);
                    mLongSender = String.valueOf(placeLatLng.longitude);

                    // Lowered so the next picker result goes to the receiver unless the sender
                    // field is clicked again.
                    senderStatus = false;

                } else {
                    edRecieveaddressfromMaps.setText(placeAddress);
                    mLatReciever = String.valueOf(placeLatLng.latitude);
                    mLongReciever = String.valueOf(placeLatLng.longitude);

                    recieverStatus = false;
                }
            }


        } else if (requestCode == 5) {
            // For request code 5 only a cancellation toast is shown; any other result code is
            // ignored.
            if (resultCode == Activity.RESULT_CANCELED) {
                Toast.makeText(getContext(), "cancel", Toast.LENGTH_LONG).show();

            }
        }
    }

    /**
     * Clears the receiver fields, note, receiver coordinates and shipping type, and returns the
     * spinner to its hint row.
     */
    public void restFields() {
        edRecieveName.setText("");
        edRecievephone.setText("");
        edRecieveaddress.setText("");
        edOrderNode.setText("");
        shippingType = "";
        edRecieveaddressfromMaps.setText("");
        mLatReciever = "";
        mLongReciever = "";
        // Back to the hint row; the selection listener ignores position 0, so shippingType stays
        // empty until a real type is chosen.
        spShippingType.setSelection(0);
    }

    /**
     * Sets both radio buttons by hand, so exactly one is checked after a click, and stores the
     * text sent later as typeDele; other view ids change nothing.
     */
    public void onRadioClicl(View view) {
        switch (view.getId()) {
            case R.id.radio_delagate:
                radioDele.setChecked(true);
                radioCar.setChecked(false);
                typeDele = "مندوب";
                Log.e("typeDele", typeDele);

                break;

            case R.id.radio_car:
                radioCar.setChecked(true);
                radioDele.setChecked(false);
                typeDele = "سياره";
                Log.e("typeDele", typeDele);

                break;


        }

    }


    /**
     * Play services connection failure is only logged; no state changes.
     */
    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        Log.e("picker tag", "Connection fails>>>>>");
    }



}
