/*
 * Shows a form for creating a police record and posts it to the server through
 * AuthNetworkOperation. onCreateView binds the views, fills the two fixed spinners, and starts the
 * price-list and shipping-status requests. The listener fields fill the remaining spinners when
 * those replies arrive. Choosing a price list chains two more requests, one for its areas and one
 * for its delivery price, so the region spinner and the delivery-price box depend on that choice.
 * Each spinner's selection listener copies an id or code into a field, and the create button
 * gathers those fields and the text boxes into one map for createInvoices.
 */
package com.melmemex.shippers.ui.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.melmemex.shippers.R;
import com.melmemex.shippers.data.model.pricelist.PriceListResponse;
import com.melmemex.shippers.data.model.pricelist.Pricelist;
import com.melmemex.shippers.data.model.pricelistarea.Area;
import com.melmemex.shippers.data.model.pricelistarea.PriceListAreaResponse;
import com.melmemex.shippers.data.model.shippingstatus.Datum;
import com.melmemex.shippers.data.model.shippingstatus.ShippingStatusResponse;
import com.melmemex.shippers.data.network.AuthNetworkOperation;
import com.melmemex.shippers.data.network.AuthOnRequestFinishedListener;
import com.melmemex.shippers.ui.activity.HomeActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Selection state lives in plain fields. The spinner listeners and reply listeners write them, and
 * the create button reads them, all on the callbacks' thread.
 */
public class CreatePoliceFragment extends Fragment
{
    Button button_fragment_create_police_create;
    Spinner spinner_fragment_create_police_price_list, spinner_fragment_create_police_region,
            spinner_fragment_create_police_delivery_price, spinner_fragment_create_police_type,
            spinner_fragment_create_police_type_price;
    EditText editText_fragment_create_police_receiver, editText_fragment_create_police_receiver_address,
            editText_fragment_create_police_phone_number1, editText_fragment_create_police_number_of_packages,
            editText_fragment_create_police_weight, editText_fragment_create_police_pprice,
            editText_fragment_create_police_delivery_pprice, editText_fragment_create_police_notes;
    /**
     * Display strings for the server-fed spinners. Each is built in the same order as its matching
     * model list, so one spinner position indexes both.
     */
    ArrayList<String> priceArrayList;
    ArrayList<String> priceAreaArrayList;
    ArrayList<String> shippingStatusArrayList;
    /**
     * Fixed choices whose order matters, because their listeners send position plus one as the
     * code.
     */
    ArrayList<String> policeTypeList;
    ArrayList<String> typePriceList;

    /**
     * Model lists from the latest replies. Each is replaced together with its adapter, so a
     * selection position always points into the list that produced the labels.
     */
    List<Pricelist> pricelists;
    List<Area> priceArealists;
    List<Datum> shippingStatuslists;
    /**
     * Holds the chosen price list's id as text for the create request. pricelist_id holds the same
     * id as a number for the delivery-price request.
     */
    String package_id;
    /**
     * Written only by the region spinner's listener and sent as area_id.
     */
    long area_id;
    AuthNetworkOperation authNetworkOperation;
    /**
     * Id of the chosen shipping status, taken from the spinner that getShppingStatus fills.
     */
    private int shippingStatus_id;
    /**
     * One-based codes from the two fixed spinners, kept as text because they go straight into the
     * request map.
     */
    String type_invoices, typeShipping;
    /**
     * branch_id_receiver is first seeded from the first price list, then replaced on each
     * price-list selection.
     */
    int branch_id_receiver, pricelist_id;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_create_police, container, false);
        HomeActivity.toolbarTitle.setText("اضافة بوليصه");
        button_fragment_create_police_create = view.findViewById(R.id.button_fragment_create_police_create);
        spinner_fragment_create_police_price_list = view.findViewById(R.id.spinner_fragment_create_police_price_list);
        spinner_fragment_create_police_region = view.findViewById(R.id.spinner_fragment_create_police_region);
        editText_fragment_create_police_receiver = view.findViewById(R.id.editText_fragment_create_police_receiver);
        editText_fragment_create_police_receiver_address = view.findViewById(R.id.editText_fragment_create_police_receiver_address);
        editText_fragment_create_police_phone_number1 = view.findViewById(R.id.editText_fragment_create_police_phone_number1);
        editText_fragment_create_police_number_of_packages = view.findViewById(R.id.editText_fragment_create_police_number_of_packages);
        editText_fragment_create_police_weight = view.findViewById(R.id.editText_fragment_create_police_weight);
        spinner_fragment_create_police_delivery_price = view.findViewById(R.id.spinner_fragment_create_police_delivery_price);
        editText_fragment_create_police_pprice = view.findViewById(R.id.editText_fragment_create_police_pprice);
        editText_fragment_create_police_delivery_pprice = view.findViewById(R.id.editText_fragment_create_police_delivery_pprice);
        spinner_fragment_create_police_type = view.findViewById(R.id.spinner_fragment_create_police_type);
        spinner_fragment_create_police_type_price = view.findViewById(R.id.spinner_fragment_create_police_type_price);
        editText_fragment_create_police_notes = view.findViewById(R.id.editText_fragment_create_police_notes);

        // The two requests run independently. Either reply can arrive first, since each one fills
        // only its own spinner.
        authNetworkOperation = new AuthNetworkOperation(getContext());
        authNetworkOperation.getPriceList(getPriceListCallbackListener);
        authNetworkOperation.getShippingStatus(getShppingStatus);
        policeTypeList = new ArrayList<>();
        policeTypeList.add("Domestic");
        policeTypeList.add("طيران");
        policeTypeList.add("دولي");
        // With this order, Domestic sends type_invoices 1, the second entry sends 2 and the third
        // sends 3.
        ArrayAdapter<String> policeTypeAdapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_dropdown_item, policeTypeList);
        spinner_fragment_create_police_type.setAdapter(policeTypeAdapter);

        typePriceList = new ArrayList<>();
        typePriceList.add("Exp");
        typePriceList.add("Dom");
        // Same scheme as above: Exp sends typeShipping 1 and Dom sends 2.
        ArrayAdapter<String> typePriceAdapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_dropdown_item, typePriceList);
        spinner_fragment_create_police_type_price.setAdapter(typePriceAdapter);


        // This spinner has no adapter until getPriceListCallbackListener sets one, so this
        // listener runs only after pricelists is filled.
        spinner_fragment_create_police_price_list.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
        {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
            {
                // All three values come from the same entry. For example, picking position 2 reads
                // pricelists.get(2) for package_id, branch_id_receiver and pricelist_id.
                package_id = String.valueOf(pricelists.get(position).getId());
                branch_id_receiver = pricelists.get(position).getBranchIdReceiver();
                // Each pick sends a new area request and asks the list's delivery price. The area
                // response replaces priceArealists and the region adapter, which makes the region
                // spinner report position 0 again and reset area_id.
                authNetworkOperation.getpriceListAreas(getpriceListAreasCallbackListener, branch_id_receiver);
                pricelist_id = pricelists.get(position).getId();
                authNetworkOperation.getsumShpping(getsumShpping, pricelist_id);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent)
            {
            }
        });

        spinner_fragment_create_police_region.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
        {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
            {
                // The position matches priceArealists because the adapter and the list come from
                // the same area reply.
                area_id = priceArealists.get(position).getId();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent)
            {

            }
        });

        spinner_fragment_create_police_delivery_price.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
        {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
            {
                // The position picks the matching status because the adapter labels were built
                // from shippingStatuslists in order.
                shippingStatus_id = shippingStatuslists.get(position).getId();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent)
            {

            }
        });

        spinner_fragment_create_police_type.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
        {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
            {
                // For example, choosing the second entry at position 1 stores "2".
                type_invoices = String.valueOf(position + 1);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent)
            {

            }
        });

        spinner_fragment_create_police_type_price.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
        {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
            {
                // For example, choosing Dom at position 1 stores "2".
                typeShipping = String.valueOf(position + 1);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent)
            {

            }
        });

        button_fragment_create_police_create.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Only the phone number and the price are checked for emptiness. Every other box
                // is sent as typed, even if it is empty.
                if (!editText_fragment_create_police_phone_number1.getText().toString().equals(""))
                {
                    if (!editText_fragment_create_police_pprice.getText().toString().equals(""))
                    {
                        // Spinner values come from fields set earlier by the listeners. A spinner
                        // the user never touched still contributes the value from its automatic
                        // first selection.
                        Map<String, String> fields = new HashMap<>();
                        fields.put("package_id", package_id);
                        fields.put("area_id", String.valueOf(area_id));
                        fields.put("receiver_name", editText_fragment_create_police_receiver.getText().toString());
                        fields.put("receiver_address", editText_fragment_create_police_receiver_address.getText().toString());
                        fields.put("receiver_mobile1", editText_fragment_create_police_phone_number1.getText().toString());
                        // receiver_mobile2 and the three dimensions are fixed values and are not
                        // read from any view here.
                        fields.put("receiver_mobile2", "123456654");
                        fields.put("number_packages", editText_fragment_create_police_number_of_packages.getText().toString());
                        fields.put("weight_package", editText_fragment_create_police_weight.getText().toString());
                        fields.put("length", "0");
                        fields.put("height", "0");
                        fields.put("width", "0");
                        fields.put("shippingstatus_id", String.valueOf(shippingStatus_id));
                        fields.put("price", editText_fragment_create_police_pprice.getText().toString());
                        fields.put("type_invoices", type_invoices);
                        fields.put("typeShipping", typeShipping);
                        fields.put("notes", editText_fragment_create_police_notes.getText().toString());
                        //Call CreatePolice Api
                        authNetworkOperation.createInvoices(creat, fields);
                    } else
                        {
                              // Reached when the phone is filled but the price is empty. No
                              // request is sent.
                              Toast.makeText(getContext(), "ادخل سعر البوليصه", Toast.LENGTH_SHORT).show();
                    }
                } else
                    {
                          // The phone is checked first, so when both boxes are empty only this
                          // prompt appears.
                          Toast.makeText(getContext(), "ادخل رقم الهاتف", Toast.LENGTH_SHORT).show();
                }

            }
        });

        return view;
    }

    /**
     * Fills the price-list spinner and its backing list from the price-list reply.
     */
    AuthOnRequestFinishedListener getPriceListCallbackListener = new AuthOnRequestFinishedListener()
    {
        @Override
        public void onResponse(Object response)
        {
            super.onResponse(response);
            try
            {
                // A reply of another type throws here. The catch then leaves the spinner without
                // an adapter.
                PriceListResponse priceListResponse = (PriceListResponse) response;
                priceArrayList = new ArrayList<>();
                pricelists = priceListResponse.getData().getPricelist();
                // Seeds the receiver branch before any selection. An empty list throws at get(0),
                // and the catch skips building the adapter.
                branch_id_receiver = pricelists.get(0).getBranchIdReceiver();
                for (int i = 0; i < pricelists.size(); i++)
                {
                    // Each label joins the sender and receiver branch titles, for example "A - B",
                    // and keeps the same order as pricelists.
                    priceArrayList.add(pricelists.get(i).getBranchSender().getTitle() + " - " + pricelists.get(i).getBranchReceiver().getTitle());
                }
                ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_dropdown_item, priceArrayList);
                // Setting the adapter makes the spinner select position 0. Through the selection
                // listener, this starts the area and delivery-price requests.
                spinner_fragment_create_police_price_list.setAdapter(adapter);

            } catch (Exception ignored)
            {
            }


        }

        // A failure only reaches the base listener, so the spinner stays empty and nothing can be
        // selected.
        @Override
        public void onFailure(String errorMessage)
        {
            super.onFailure(errorMessage);

        }

    };
    /**
     * Rebuilds the region choices for the branch that was passed to getpriceListAreas.
     */
    AuthOnRequestFinishedListener getpriceListAreasCallbackListener = new AuthOnRequestFinishedListener()
    {
        @Override
        public void onResponse(Object response)
        {
            super.onResponse(response);
            try
            {
                PriceListAreaResponse priceListAreaResponse = (PriceListAreaResponse) response;
                priceAreaArrayList = new ArrayList<>();
                // Replaced before the adapter is set, so the region listener, which fires on the
                // new adapter, reads the new list.
                priceArealists = priceListAreaResponse.getData().getAreas();
                for (int i = 0; i < priceArealists.size(); i++)
                {
                    priceAreaArrayList.add(priceArealists.get(i).getTitle());
                }
                ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_dropdown_item, priceAreaArrayList);
                spinner_fragment_create_police_region.setAdapter(adapter);

            } catch (Exception ignored)
            {
            }


        }

        // A failure keeps the previous areas, so area_id may still belong to the earlier branch.
        @Override
        public void onFailure(String errorMessage)
        {
            super.onFailure(errorMessage);

        }

    };
    /**
     * Writes the chosen price list's delivery price into the delivery-price box.
     */
    AuthOnRequestFinishedListener getsumShpping = new AuthOnRequestFinishedListener()
    {
        @Override
        public void onResponse(Object response)
        {
            super.onResponse(response);
            // The reply is untyped: its "data" is the chosen list's delivery price.
            if (response instanceof Map)
            {
                // String.valueOf turns a missing key into the text "null". A number keeps the form
                // of its boxed type, for example 25.0 for a Double.
                editText_fragment_create_police_delivery_pprice.setText(String.valueOf(((Map) response).get("data")));
            }
        }

        // A failure leaves whatever the box held before, including the value from an earlier
        // selection.
        @Override
        public void onFailure(String errorMessage)
        {
            super.onFailure(errorMessage);
        }
    };


    /**
     * Fills the shipping-status spinner and its backing list.
     */
    AuthOnRequestFinishedListener getShppingStatus = new AuthOnRequestFinishedListener()
    {
        @Override
        public void onResponse(Object response)
        {
            super.onResponse(response);
            try
            {
                ShippingStatusResponse shippingStatusResponse = (ShippingStatusResponse) response;
                shippingStatusArrayList = new ArrayList<>();
                // Only the first inner list of data is used, so statuses in any later lists are
                // not offered.
                shippingStatuslists = shippingStatusResponse.getData().get(0);
                for (int i = 0; i < shippingStatuslists.size(); i++)
                {
                    shippingStatusArrayList.add(shippingStatuslists.get(i).getName());
                }

                ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_dropdown_item, shippingStatusArrayList);
                // This adapter is built only from the request made in onCreateView.
                spinner_fragment_create_police_delivery_price.setAdapter(adapter);

            } catch (Exception ignored)
            {
            }
        }

        // A failure leaves the spinner empty, and shippingStatus_id stays 0 when the form is sent.
        @Override
        public void onFailure(String errorMessage)
        {
            super.onFailure(errorMessage);
        }
    };

    /**
     * Handles the reply to createInvoices by confirming the creation and leaving the form.
     */
    AuthOnRequestFinishedListener creat = new AuthOnRequestFinishedListener()
    {
        @Override
        public void onResponse(Object response)
        {
            super.onResponse(response);
            try
            {
                Toast.makeText(getContext(), "تم إنشاء البوليصه", Toast.LENGTH_SHORT).show();
                Log.v("DEBUG CREATE", "SUCCESS_V");
                // Leaves through the activity's back handling. If the fragment is already
                // detached, a call here throws and the catch ends the handler without further
                // effect.
                Objects.requireNonNull(getActivity()).onBackPressed();
            } catch (Exception ignored)
            {
            }

        }

        @Override
        public void onFailure(String errorMessage)
        {
            super.onFailure(errorMessage);
            // The form is left filled in, so the user can resend without retyping. A screen
            // already left shows nothing.
            if (getContext() != null) {
                Toast.makeText(getContext(), "هناك مشكله الرجاء المحاوله مره اخري", Toast.LENGTH_SHORT).show();
            }

        }
    };
}
