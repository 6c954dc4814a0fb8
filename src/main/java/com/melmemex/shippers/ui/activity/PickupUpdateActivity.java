/*
 * Lets the user change a pickup's receiver details. The Pickup from the launching intent prefills
 * the form and supplies the sender, invoice and count fields that the form doesn't show. The
 * map-address field can only be filled by the place picker: pickPlace opens it, and
 * onActivityResult stores the coordinates together with the address text. On send, the click
 * handler checks the fields in a fixed order and calls pickupUpdate with
 * pickupUploadCallbackListener. That listener closes the progress dialog and, on a response, shows
 * the server's message and clears the form through restFields.
 */
package com.melmemex.shippers.ui.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.location.places.Place;
import com.google.android.gms.location.places.ui.PlacePicker;
import com.google.android.gms.maps.model.LatLng;
import com.melmemex.shippers.R;
import com.melmemex.shippers.data.model.client.pickup.PickupCreateModel;
import com.melmemex.shippers.data.model.pickupIndex.Pickup;
import com.melmemex.shippers.data.model.pickupIndex.Pickupinvoice;
import com.melmemex.shippers.data.network.AuthNetworkOperation;
import com.melmemex.shippers.data.network.AuthOnRequestFinishedListener;
import com.melmemex.shippers.ui.fragment.HomeFragment;

/**
 * Edits an existing pickup: the form is prefilled from the Pickup passed in the launching intent,
 * and the send button checks every field, then sends the update.
 */
public class PickupUpdateActivity extends AppCompatActivity {

    EditText edRecieveName, edRecievephone, edRecieveaddress, edRecieveaddressfromMaps, edOrderNode;
    Spinner spShippingType;
    TextView tvSned;
    /**
     * Delay in milliseconds, used only by the postDelayed call in onResponse.
     */
    private final int SPLASH_DISPLAY_LENGTH = 3000;
    String recieveNameStr = "", recievePhoneStr = "", recieveAddressStr = "", recievelocation = "", orderNoteStr = "", shippingType = "";

    /**
     * Index 0 is a hint row that can't be chosen; indexes 1 to 7 are the shipping types, and one
     * of them is sent as the shippingType.
     */
    String[] country = {"نوع الشحنه", "Cod", "ظرف", "طرد", "مرفق", "مبلغ", "Collection", "Other"};
    /**
     * Request code that onActivityResult matches to know the result came from the place picker.
     */
    private final int PLACE_PICKER_REQUEST = 1;
    AuthNetworkOperation authNetworkOperation;
    /**
     * Stay empty until a place is picked; onActivityResult is the only code that sets them, and it
     * sets both at once.
     */
    String mLatReciever = "", mLongReciever = "";
    Pickup datum;
    ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pickup_update);
        edRecieveName = findViewById(R.id.ed_recieve_name);
        edRecievephone = findViewById(R.id.ed_recieve_phone);
        edRecieveaddress = findViewById(R.id.ed_recieve_adress);
        edRecieveaddressfromMaps = findViewById(R.id.ed_recieve_adress_from_maps);
        edOrderNode = findViewById(R.id.ed_order_note);
        spShippingType = findViewById(R.id.sp_shipping_type);
        tvSned = findViewById(R.id.tv_send);
        // With no key listener the field can't be typed into, so its text comes only from the
        // place picker result.
        edRecieveaddressfromMaps.setKeyListener(null);

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("loading");

        if (getIntent() != null) {
            // The pickup is read as a Parcelable stored under Intent.EXTRA_TEXT; every later use
            // of datum depends on it being present.
            datum = getIntent().getParcelableExtra(Intent.EXTRA_TEXT);
        }
        edRecieveName.setText(datum.getName_receiver());
        edRecievephone.setText(datum.getPhone_receiver());
        edRecieveaddress.setText(datum.getAddress_receiver());

        edOrderNode.setText(datum.getNotes());

        edRecieveName.setText(datum.getName_receiver());
        // Starts from the stored type, so the shipping-type check on send passes even if the user
        // never touches the spinner.
        shippingType = datum.getShipping_type();
        authNetworkOperation = new AuthNetworkOperation(this);

        //spinner
        // Select type of shipping
        ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(
                this, android.R.layout.simple_spinner_dropdown_item, country) {
            @Override
            public boolean isEnabled(int position) {
                // Returning false for row 0 keeps the hint visible in the dropdown but stops the
                // user from choosing it.
                if (position == 0) {
                    // Disable the first item from Spinner
                    // First item will be use for hint
                    return false;
                } else {
                    return true;
                }
            }

            @Override
            public View getDropDownView(int position, View convertView,
                                        ViewGroup parent) {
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
                // Styles only the closed spinner's selected view; dropdown rows are colored
                // separately in getDropDownView.
                TextView tv = (TextView) super.getView(position, convertView, parent);
                tv.setTextColor(Color.WHITE);
                return tv;
            }
        };
        spShippingType.setAdapter(spinnerArrayAdapter);
        // Preselect the stored shipping type once the adapter is attached
        for (int i = 0; i < country.length; i++) {
            // Match ignores case, so a stored "cod" selects index 1. With no match the spinner
            // stays on the hint, and shippingType keeps the stored value.
            if (datum.getShipping_type().equalsIgnoreCase(country[i])) {
                spShippingType.setSelection(i);
            }
        }
        spShippingType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Selecting the hint row leaves shippingType unchanged, so it never becomes the
                // hint text.
                if (position != 0) {
                    shippingType = country[position];
                    Log.e("Spinner", shippingType);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        tvSned.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                recieveNameStr = edRecieveName.getText().toString();
                recievePhoneStr = edRecievephone.getText().toString();
                recieveAddressStr = edRecieveaddress.getText().toString();
                // Only this field is trimmed; the others are checked as typed.
                recievelocation = edRecieveaddressfromMaps.getText().toString().trim();
                orderNoteStr = edOrderNode.getText().toString();

                // The first failing check wins, in the order name, map location, type, phone,
                // address, note. A value of exactly one space counts as missing, but two spaces
                // pass.
                if (recieveNameStr.equals(" ") || recieveNameStr.isEmpty()) {
                    edRecieveName.setError("ادخل اسم المستلم");
                } else if (recievelocation.equals(" ") || recievelocation.isEmpty()) {
                    // Because this field is filled only by the picker, passing this check means
                    // mLatReciever and mLongReciever hold that pick's coordinates.
                    edRecieveaddressfromMaps.setError("ادخل عنوان المستلم");
                } else if (shippingType.equals(" ") || shippingType.isEmpty()) {
                    Toast.makeText(PickupUpdateActivity.this, "من فضلك اختار نوع الشحن", Toast.LENGTH_LONG).show();
                } else if (recievePhoneStr.equals(" ") || recievePhoneStr.isEmpty()) {
                    edRecievephone.setError("ادخل رقم تلفون المستلم");
                } else if (recieveAddressStr.equals(" ") || recieveAddressStr.isEmpty()) {
                    edRecieveaddress.setError("ادخل عنوان المستلم");
                } else if (orderNoteStr.equals(" ") || orderNoteStr.isEmpty()) {
                    edOrderNode.setError("ادخل الملاحظات");
                } else {

                    // Every field is non-empty here. The dialog is dismissed in
                    // pickupUploadCallbackListener on response or failure. The fields this
                    // screen doesn't show keep the pickup's own values.
                    progressDialog.show();
                    StringBuilder bills = new StringBuilder();
                    for (Pickupinvoice pickupinvoice : datum.getPickupinvoices()) {
                        // Joins invoice ids with commas and no trailing comma: ids 5 and 9 give
                        // "5,9", and an empty list gives "".
                        bills.append(bills.length() == 0 ? "" : ",").append(pickupinvoice.getInvoice_id());
                    }
                    // The address sent is the picked location, two spaces, then the typed address:
                    // "Nasr City" and "Bldg 3" become "Nasr City  Bldg 3".
                    authNetworkOperation.pickupUpdate(pickupUploadCallbackListener, (int) datum.getId(), datum.getAddress_sender(),
                            datum.getLit_sender(), datum.getLong_sender(), recieveNameStr, recievelocation + "  " + recieveAddressStr,
                            recievePhoneStr, mLatReciever, mLongReciever, shippingType, datum.getDelegate_type(), orderNoteStr,
                            bills.toString(), datum.getNumbershipments());
                }

            }
        });

        // Start Pick place from map
        edRecieveaddressfromMaps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clicking the read-only address field is the only way to open the picker.
                pickPlace();
            }
        });
    }

    // Start Pick place from google map
    public void pickPlace() {
        PlacePicker.IntentBuilder intentBuilder = new PlacePicker.IntentBuilder();
        try {
            startActivityForResult(intentBuilder.build(this), PLACE_PICKER_REQUEST);
        } catch (GooglePlayServicesRepairableException e) {
            // Both Play services errors are only logged, so the picker just doesn't appear and the
            // field stays as it was.
            e.printStackTrace();
        } catch (GooglePlayServicesNotAvailableException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled or failed pick leaves the earlier address and coordinates untouched.
        if (requestCode == PLACE_PICKER_REQUEST && resultCode == RESULT_OK) {
            Place place = PlacePicker.getPlace(data, this);
            CharSequence address = place.getAddress();
            LatLng latLng = place.getLatLng();
            mLatReciever = String.valueOf(latLng.latitude);
            mLongReciever = String.valueOf(latLng.longitude);
            Toast.makeText(this, String.format("Place: %s", place.getName()), Toast.LENGTH_LONG).show();
            Log.e("address", "" + address);
            // Writing the address here is what lets the location check in the send handler pass.
            edRecieveaddressfromMaps.setText(address);
        }

    }

    /**
     * Clears the form after a server response. It also sets shippingType to "" and the spinner
     * back to the hint. A later send then stops at the first empty field, the name, and needs a
     * new map pick before the location check passes.
     */
    public void restFields() {
        edRecieveName.setText("");
        edRecievephone.setText("");
        edRecieveaddress.setText("");
        edOrderNode.setText("");
        shippingType = "";
        edRecieveaddressfromMaps.setText("");
        spShippingType.setSelection(0);

    }

    AuthOnRequestFinishedListener pickupUploadCallbackListener = new AuthOnRequestFinishedListener() {
        @Override
        public void onResponse(Object response) {
            super.onResponse(response);
            progressDialog.dismiss();
            // The network layer's response is cast straight to PickupCreateModel; its success flag
            // and message go to the shared dialog in HomeFragment.
            PickupCreateModel model = (PickupCreateModel) response;
            Boolean success = model.getSuccess();
            String message = model.getMessage();
            HomeFragment.getDailog(PickupUpdateActivity.this, message, success);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {

                }
            }, SPLASH_DISPLAY_LENGTH);

            // The form is cleared whatever the success flag says, after the dialog is shown.
            restFields();
        }

        @Override
        public void onFailure(String errorMessage) {
            super.onFailure(errorMessage);
            // On failure only the dialog closes, so the entered values stay for another try.
            progressDialog.dismiss();
        }
    };
}
