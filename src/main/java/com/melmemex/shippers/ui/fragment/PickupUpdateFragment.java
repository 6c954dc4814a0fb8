/*
 * Edits an existing pickup: the form is filled from a Pickup passed in the arguments under
 * "YourKey", the user changes receiver details, shipping type, delegate type, invoice tags and map
 * locations, and the send button posts everything through AuthNetworkOperation.pickupUpdate. Map
 * locations come back from the place picker in onActivityResult, where senderStatus decides
 * whether the sender or receiver fields receive them. The items set holds the invoice ids and is
 * shared by the tag-removal listener and the send handler, which joins it into a comma-separated
 * string. The reply callback shows a dialog, clears fields and returns to the home fragment after
 * a delay.
 */
package com.melmemex.shippers.ui.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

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
import com.melmemex.shippers.ui.activity.HomeActivity;
import com.melmemex.shippers.ui.util.Constants;
import com.skyhope.materialtagview.TagView;
import com.skyhope.materialtagview.interfaces.TagItemListener;
import com.skyhope.materialtagview.model.TagModel;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class PickupUpdateFragment extends Fragment {

    EditText edRecieveName, edRecievephone, edRecieveaddress, edOrderNode, edSenderAddress,
            edRecieveaddressfromMaps, edSenderdressfromMaps, numbershipments;
    /**
     * The pickup being edited, read from the arguments; its id identifies the record in the update
     * call.
     */
    Pickup datum;
    TextView tvSned;
    String recieveNameStr = "";
    String recievePhoneStr = "";
    String recieveAddressStr = "";
    String senderAddressStr = "";
    String recievelocation = "";
    String orderNoteStr = "";
    String shippingType = "";
    private RadioGroup radioSexGroup;
    private RadioButton radioDele, radioCar;
    /**
     * Index 0 is a placeholder label that the adapter disables and the selection listener ignores,
     * so only positions 1 to 7 ever become shippingType.
     */
    String[] country = {"نوع الشحنه", "Cod", "ظرف", "طرد", "مرفق", "مبلغ", "Collection", "Other"};
    Spinner spShippingType;
    /**
     * Delay in milliseconds between a server reply and switching back to the home fragment.
     */
    private final int SPLASH_DISPLAY_LENGTH = 3000;
    /**
     * Coordinates are held as strings because pickupUpdate takes them that way; they start from
     * the stored pickup and are replaced by place picker results.
     */
    String mLatReciever = "";
    String mLongReciever = "";
    String mLatSender = "";
    String mLongSender = "";
    AuthNetworkOperation authNetworkOperation;
    ProgressDialog progressDialog;
    private final int PLACE_PICKER_REQUEST = 1;
    String typeDele = "";
    /**
     * Routing flags for the next place picker result; onActivityResult reads only senderStatus.
     */
    Boolean recieverStatus = false, senderStatus = false;
    List<Pickupinvoice> pickupinvoices;
    TagView tagView_search_bill;
    List<String> strings;
    /**
     * Set of invoice ids, so the same id is sent once however often it is added; strings is the
     * list handed to the tag view, rebuilt from this set.
     */
    Set<String> items = new HashSet<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pickup_update, container, false);
        HomeActivity.toolbarTitle.setText("تعديل  pickup");
        edRecieveName = view.findViewById(R.id.ed_recieve_name);
        numbershipments = view.findViewById(R.id.numbershipments);
        edRecievephone = view.findViewById(R.id.ed_recieve_phone);
        edSenderdressfromMaps = view.findViewById(R.id.ed_sender_adress_from_maps);
        edRecieveaddress = view.findViewById(R.id.ed_recieve_adress);
        edSenderAddress = view.findViewById(R.id.ed_sender_adress);
        edRecieveaddressfromMaps = view.findViewById(R.id.ed_recieve_adress_from_maps);
        edOrderNode = view.findViewById(R.id.ed_order_note);
        spShippingType = view.findViewById(R.id.sp_shipping_type);
        tvSned = view.findViewById(R.id.tv_send);
        // With no key listener these two fields cannot be typed into, so their text changes only
        // through the picker result, while clicks still open the picker.
        edRecieveaddressfromMaps.setKeyListener(null);
        edSenderdressfromMaps.setKeyListener(null);
        radioSexGroup = view.findViewById(R.id.radioSex);
        radioDele = view.findViewById(R.id.radio_delagate);
        radioCar = view.findViewById(R.id.radio_car);
        progressDialog = new ProgressDialog(getContext());
        progressDialog.setCancelable(false);
        progressDialog.setMessage("برجاء الانتظار...");
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        radioDele.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRadioClicl(v);
            }
        });
        radioCar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRadioClicl(v);

            }
        });
        try {
            // The key must match the one the caller used; any exception from here on ends this
            // block at that point without a message.
            datum = getArguments().getParcelable("YourKey");
            edRecieveName.setText(datum.getName_receiver());
            edRecievephone.setText(datum.getPhone_receiver());
            edSenderdressfromMaps.setText(datum.getAddress_sender());
            edOrderNode.setText(datum.getNotes());
            numbershipments.setText(datum.getNumbershipments());
            edRecieveaddressfromMaps.setText(datum.getAddress_receiver());
            // Keeping the stored coordinates means an update sent without picking a new place
            // resends the existing values.
            mLatSender = datum.getLit_sender();
            mLongSender = datum.getLong_sender();

            mLatReciever = datum.getLit_receiver();
            mLongReciever = datum.getLong_receiver();
            typeDele = datum.getDelegate_type();

            tagView_search_bill = view.findViewById(R.id.tagView_search_bill);
            // typeDele keeps the stored string until a radio click replaces it with one of the two
            // literals in onRadioClicl.
            setRadioData(typeDele);
            pickupinvoices = datum.getPickupinvoices();
            strings = new ArrayList<>();
            // Empty ids are skipped; a repeated id shows twice in the tag list but once in the
            // set, e.g. ids "12", "12", "" give strings [12, 12] and items {12}.
            for (Pickupinvoice model : pickupinvoices) {
                if (!model.getInvoice_id().equals("")) {
                    strings.add(model.getInvoice_id());
                    items.add(model.getInvoice_id());
                }
            }
            tagView_search_bill.setTagList(strings);
            tagView_search_bill.initTagListener(new TagItemListener() {
                @Override
                public void onGetRemovedItem(TagModel tagModel) {
                    // The removed text leaves the set first, then the displayed list is rebuilt
                    // from the set; because the set is a HashSet, the rebuilt tags follow hash
                    // order rather than the original order.
                    items.remove(tagModel.getTagText());
                    strings = new ArrayList<>();
                    if (tagModel.isFromList()) {
                        tagView_search_bill.removeAllViews();
                    }
                    for (String list : items) {
                        if (!list.equals("")) {
                            strings.add(list);
                        }
                    }
                    if (tagModel.isFromList()) {
                        tagView_search_bill.setTagList(strings);
                    }
                }

                @Override
                public void onGetAddedItem(TagModel tagModel) {
                }
            });
            Log.e("Tags", String.valueOf(items));
        } catch (Exception e) {
        }


        authNetworkOperation = new AuthNetworkOperation(getContext());
        // Anonymous adapter subclass that greys out and disables the placeholder row in the
        // dropdown.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getContext(), android.R.layout.simple_spinner_dropdown_item, country) {
            @Override
            public boolean isEnabled(int position) {
                // Disabling position 0 stops the user from choosing the placeholder label in the
                // dropdown.
                if (position == 0) {
                    return false;
                } else {
                    return true;
                }
            }

            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View view = super.getDropDownView(position, convertView, parent);
                TextView tv = (TextView) view;
                if (position == 0) {
                    tv.setTextColor(Color.GRAY);
                } else {
                    tv.setTextColor(Color.BLACK);
                }
                return view;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView tv = (TextView) super.getView(position, convertView, parent);

                // The closed spinner always draws its selected text in white, independent of the
                // dropdown colours.
                tv.setTextColor(Color.WHITE);

                return tv;
            }
        };


        spShippingType.setAdapter(adapter);
        spShippingType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is ignored, so shippingType keeps its previous value when the
                // placeholder shows.
                if (position != 0) {
                    shippingType = country[position];
                    spShippingType.setSelection(position);
                    Log.e("Spinner", shippingType);
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        // This runs after the listener is attached, so the selection set here can later fire
        // onItemSelected and overwrite shippingType with the array's spelling, e.g. a stored "cod"
        // matches "Cod" at index 1 and becomes "Cod".
        try {
            shippingType = datum.getShipping_type();
            // The comparison ignores case and the loop has no break; since all entries differ, at
            // most one index matches.
            for (int i = 0; i < country.length; i++) {
                if (datum.getShipping_type().equalsIgnoreCase(country[i])) {
                    spShippingType.setSelection(i);

                    Log.e("spinner", " ++" + i);
                }
            }

        } catch (Exception e) {

        }


        tvSned.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recieveNameStr = edRecieveName.getText().toString();
                recievePhoneStr = edRecievephone.getText().toString();
                recieveAddressStr = edRecieveaddress.getText().toString();
                // Picked address and typed detail are joined with no separator, e.g. "Main St" and
                // "Flat 3" give "Main StFlat 3"; the sender line below does the same without
                // trimming.
                recievelocation = edRecieveaddressfromMaps.getText().toString().trim() + recieveAddressStr;
                senderAddressStr = edSenderdressfromMaps.getText().toString() + edSenderAddress.getText().toString();
                orderNoteStr = edOrderNode.getText().toString();

                // Only the receiver name is validated: empty or a single space blocks sending, and
                // every other field may be empty.
                if (!recieveNameStr.equals(" ") && !recieveNameStr.isEmpty()) {
                    //Tag
                    StringBuilder tagStr = new StringBuilder();
                    // Selected tags are merged into the set, so the ids sent are the initial ids,
                    // minus removed ones, plus any selected.
                    List<TagModel> selected = tagView_search_bill.getSelectedTags();
                    for (int i = 0; i < selected.size(); i++) {
                        items.add(selected.get(i).getTagText());
                    }
                    Log.e("TagSend", String.valueOf(items));
                    // At least one invoice id is required; ids are joined with commas, e.g. {"12",
                    // "15"} becomes "12,15" in the set's iteration order.
                    if (items.size() > 0) {
                        List<String> listStrings = new ArrayList<>();
                        listStrings.addAll(items);
                        for (int i = 0; i < listStrings.size(); i++) {
                            tagStr.append(listStrings.get(i));
                            if (i < listStrings.size() - 1) {
                                tagStr.append(",");
                            }
                        }
                        // The dialog is not cancelable and is dismissed only in the response and
                        // failure callbacks.
                        progressDialog.show();
                        authNetworkOperation.pickupUpdate(pickupUploadCallbackListener, (int) datum.getId(), senderAddressStr, mLatSender, mLongSender, recieveNameStr, recievelocation, recievePhoneStr
                                , mLatReciever, mLongReciever, shippingType, typeDele, orderNoteStr, String.valueOf(tagStr), numbershipments.getText().toString());

                    } else {
                        Toast.makeText(getActivity(), "من فضلك حدد ارقام البوالص", Toast.LENGTH_SHORT).show();
                    }

                } else {
                    edRecieveName.setError("ادخل اسم المرسل");
                }


            }
        });

        edRecieveaddressfromMaps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A receiver click clears senderStatus so that a flag left from a cancelled sender
                // pick cannot send this result to the sender fields.
                recieverStatus = true;
                senderStatus = false;
                pickPlace();
            }
        });

        edSenderdressfromMaps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                senderStatus = true;
                pickPlace();
            }
        });


        return view;
    }

    /**
     * Only the first literal checks the delegate radio; any other value, including empty, checks
     * the car radio, and a null value throws inside the try so neither radio is changed.
     */
    private void setRadioData(String typeDele) {
        try {
            if (typeDele.equals("مندوب")) {
                radioDele.setChecked(true);
                radioCar.setChecked(false);
                Log.e("typeDele", "مندوب");
            } else {
                radioCar.setChecked(true);
                radioDele.setChecked(false);
                Log.e("typeDele", "سياره");
            }
        } catch (Exception e) {


        }

    }

    /**
     * Launches the place picker with request code 1, and onActivityResult receives the result; if
     * Play services is missing or needs repair, the exception is only printed and the click does
     * nothing visible.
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

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results for the picker request are handled; otherwise fields,
        // coordinates and flags stay as they were.
        if (requestCode == PLACE_PICKER_REQUEST && resultCode == Activity.RESULT_OK) {
            Place place = PlacePicker.getPlace(data, getContext());
            CharSequence address = place.getAddress();
            LatLng latlong = place.getLatLng();

            // The place name is shown in a toast as feedback for the pick.
            String attributions = String.format("%s", place.getName());
            Toast.makeText(getContext(), attributions, Toast.LENGTH_LONG).show();
            Log.e("address", "" + address);
            // senderStatus routes the result and is reset after use; coordinates are stored as
            // decimal strings, e.g. 30.0444 becomes "30.0444".
            if (senderStatus) {
                edSenderdressfromMaps.setText(address);
                mLatSender = String.valueOf(latlong.latitude);
                mLongSender = String.valueOf(latlong.longitude);
                senderStatus = false;
            } else {
                edRecieveaddressfromMaps.setText(address);
                mLatReciever = String.valueOf(latlong.latitude);
                mLongReciever = String.valueOf(latlong.longitude);
                recieverStatus = false;
            }


            Log.e("address", "" + address);
        } else if (requestCode == 5 && resultCode == Activity.RESULT_CANCELED) {
            Toast.makeText(getContext(), "cancel", Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Clears receiver name, phone, detail, picked address, note and shipping type and returns the
     * spinner to its placeholder; sender fields, coordinates, shipment count and tags are kept.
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

    /**
     * The two radios are kept mutually exclusive by hand, and typeDele gets the literal that
     * setRadioData recognises for the delegate choice, or the car literal.
     */
    public void onRadioClicl(View view) {
        switch (view.getId()) {
            case R.id.radio_car:
                radioCar.setChecked(true);
                radioDele.setChecked(false);
                typeDele = "سياره";
                Log.e("typeDele", typeDele);
                break;
            case R.id.radio_delagate:
                radioDele.setChecked(true);
                radioCar.setChecked(false);
                typeDele = "مندوب";
                Log.e("typeDele", typeDele);
                break;
        }

    }

    /**
     * Reply handler for pickupUpdate; it casts the response to PickupCreateModel, so another
     * response type would throw a ClassCastException.
     */
    AuthOnRequestFinishedListener pickupUploadCallbackListener = new AuthOnRequestFinishedListener() {
        @Override
        public void onResponse(Object response) {
            super.onResponse(response);
            progressDialog.dismiss();
            PickupCreateModel authByEmailAddressPasswordTypeModel = (PickupCreateModel) response;
            Boolean sucess = authByEmailAddressPasswordTypeModel.getSuccess();
            String message = authByEmailAddressPasswordTypeModel.getMessage();
            // The dialog shows the server message with its success flag; the navigation below runs
            // whether or not the update succeeded.
            HomeFragment.getDailog(getActivity(), message, sucess);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    HomeActivity.pushFragment(Constants.HOME_FRAGMENT, null);
                }
            }, SPLASH_DISPLAY_LENGTH);
            // Fields are cleared at once, before the delayed switch to the home fragment.
            restFields();
        }

        @Override
        public void onFailure(String message) {
            super.onFailure(message);
            progressDialog.dismiss();
        }
    };
}
