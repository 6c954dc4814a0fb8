/*
 * Shows one delegate invoice's receiver details and lets the delegate call the receiver, open its
 * location on a map, accept or reject it, mark it sent, or post a problem status for it.
 * onCreateView takes the invoice from a parcelled DeleInvoices response at a given position, or,
 * when an invoice id argument is given, fetches it through AuthNetworkOperation and fills the
 * views later in getDeleInvoiceCallback. Both paths fill three spinners whose row 0 is a hint, so
 * spinner row n maps to server list entry n-1. The spinner listeners store the picked ids in
 * fields that the update button later sends. The update, accept, reject and sent buttons each send
 * a request whose listener dismisses the progress dialog and, on a response, replaces this screen
 * through HomeDelegatorActivity.pushDeleFragment.
 */
package com.melmemex.shippers.ui.delegator.fragment;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.melmemex.shippers.R;
import com.melmemex.shippers.data.contact.ContactModel;
import com.melmemex.shippers.data.model.dele.invoice.DeleInvoice;
import com.melmemex.shippers.data.model.dele.invoice.DeleInvoices;
import com.melmemex.shippers.data.model.client.status.Finacialstatus;
import com.melmemex.shippers.data.model.client.status.Invoicestatus;
import com.melmemex.shippers.data.model.dele.invoice.Problemstatue;
import com.melmemex.shippers.data.model.mainresponse.MainResponse;
import com.melmemex.shippers.data.network.AuthNetworkOperation;
import com.melmemex.shippers.data.network.AuthOnRequestFinishedListener;
import com.melmemex.shippers.data.network.DelegateInvoiceUpdate;
import com.melmemex.shippers.ui.activity.HomeActivity;
import com.melmemex.shippers.ui.delegator.activity.HomeDelegatorActivity;
import com.melmemex.shippers.ui.fragment.HomeFragment;
import com.melmemex.shippers.ui.util.Constants;

import java.util.ArrayList;

/**
 * Keeps its views, lists and picked ids as fields so that the anonymous listeners built in
 * onCreateView and in the response callbacks all read and write the same state.
 */
public class InvoiceDeleDetailsFragment extends Fragment {

    /**
     * address and linphone are the new-address and new-phone rows, made visible only when the
     * shown invoice's problem id is above 1; addresstxt and phonetxt are the texts inside them.
     */
    LinearLayout address, call, deleInvoicMap, linphone;
    /**
     * The invoice on screen, set by the argument path in onCreateView or by
     * getDeleInvoiceCallback; the call, map, update, accept, reject and sent listeners all read
     * its fields at tap time.
     */
    DeleInvoice deleInvoice;
    TextView nameRecieve, phoneRecieve, shippingType, addressRecieve, invoiceNumber, addresstxt, phonetxt;

    private Button buttonReject, buttonAccept, Reactionary, sent;

    /**
     * position indexes the parcelled invoice list; type 1 swaps the accept and reject buttons for
     * the sent and Reactionary buttons.
     */
    int position, type;
    /**
     * Starts empty, but onCreateView overwrites it with the argument, and Bundle.getString gives
     * null when the key is absent.
     */
    String invoice_id = "";

    Spinner invoicesSpinner, financcailSpinner, problesmSpinner;
    /**
     * Spinner labels: index 0 of each list is a hint added before the server names, so label index
     * n matches server list index n-1.
     */
    ArrayList<String> invoiceList;
    ArrayList<String> financialList;
    ArrayList<String> problemList;

    /**
     * Built with the fragment's context on each view creation and shared by every request sent
     * from this screen.
     */
    AuthNetworkOperation authNetworkOperation;
    /**
     * Not cancelable, so only a request listener or the update button's catch hides it once shown.
     */
    ProgressDialog progressDialog;

    Button updateBtn;
    /**
     * The parcelled response read from the arguments; the fetch path leaves it as read, since the
     * fetched response lives in a local inside getDeleInvoiceCallback.
     */
    DeleInvoices deleInvoices;


    /**
     * Binds views, prepares the hint-headed lists and the progress dialog, then picks a fill path
     * from the arguments, and last wires the buttons that do not depend on which path ran. The
     * spinner and call listeners are set inside each fill path, so in the fetch path they only
     * exist once the response has arrived.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_invoice_dele_details, container, false);

        // Writes the title to the static toolbar held by HomeActivity, so that toolbar has to
        // exist before this view is created.
        HomeActivity.toolbarTitle.setText("تفاصيل البوليصه");
        address = view.findViewById(R.id.client_new_address_layout);
        addresstxt = view.findViewById(R.id.item_dele_invoice_client_new_address);
        linphone = view.findViewById(R.id.client_new_phone_layout);
        phonetxt = view.findViewById(R.id.item_dele_invoice_client_new_phone);
        nameRecieve = view.findViewById(R.id.dele_invoice_name_reciever);
        phoneRecieve = view.findViewById(R.id.dele_invoice_phone_reciever);
        shippingType = view.findViewById(R.id.dele_invoice_type);
        addressRecieve = view.findViewById(R.id.dele_invoice_addreess);
        invoiceNumber = view.findViewById(R.id.dele_invoice_number);
        call = view.findViewById(R.id.dele_invoice_call);
        deleInvoicMap = view.findViewById(R.id.dele_invoice_map);
        buttonReject = (Button) view.findViewById(R.id.button_reject);
        buttonAccept = (Button) view.findViewById(R.id.button_accept);
        Reactionary = view.findViewById(R.id.Reactionary);
        sent = view.findViewById(R.id.sent);
        invoicesSpinner = view.findViewById(R.id.invoice_status_spinner);
        financcailSpinner = view.findViewById(R.id.finacial_statuses_spinner);
        problesmSpinner = view.findViewById(R.id.problems_tatues_spinner);
        updateBtn = view.findViewById(R.id.update_btn);

        // New lists on every view creation, so coming back to this screen starts from empty labels
        // instead of appending server names to old ones.
        invoiceList = new ArrayList<>();
        financialList = new ArrayList<>();
        problemList = new ArrayList<>();

        // Each hint is added first so it sits at position 0, the row the adapters below grey out
        // and disable.
        invoiceList.add("حاله البوليصه");
        financialList.add("الحاله الماليه");
        problemList.add("مشاكل البوليصه");

        authNetworkOperation = new AuthNetworkOperation(getContext());

        progressDialog = new ProgressDialog(getContext());
        progressDialog.setCancelable(false);
        progressDialog.setMessage("يرجي الانتظار...");
        // All argument reading sits in this try; any exception thrown inside, such as a null
        // invoice_id, sends control to the catch block, which fills the views from the parcelled
        // list instead.
        try {
            // Argument keys are read as they stand: YourKey holds the DeleInvoices response,
            // position the invoice's index in it, invoice_id an id to fetch, and type the button
            // layout.
            deleInvoices = getArguments().getParcelable("YourKey");
            position = getArguments().getInt("position");
            invoice_id = getArguments().getString("invoice_id");
            type = getArguments().getInt("type");
            // Type 1 hides accept and reject and shows sent and Reactionary; any other type keeps
            // the layout's own visibility.
            if (type == 1) {
                buttonAccept.setVisibility(View.GONE);
                buttonReject.setVisibility(View.GONE);
                sent.setVisibility(View.VISIBLE);
                Reactionary.setVisibility(View.VISIBLE);
            }
            // Both tests are true only for an empty string; a null id throws here and lands in the
            // catch block, so a missing id and an empty id both end up showing the parcelled
            // invoice.
            if (invoice_id.equals("") || invoice_id.isEmpty()) {


                // Takes the invoice the caller pointed at, so position has to be a valid index
                // into the parcelled invoice list.
                deleInvoice = deleInvoices.getData().getInvoices().get(position);
                nameRecieve.setText(deleInvoice.getReceiverName());
                phoneRecieve.setText(deleInvoice.getReceiverMobile1());
                shippingType.setText(deleInvoice.getShipmentType());
                addressRecieve.setText(deleInvoice.getReceiverAddress());
                invoiceNumber.setText(String.valueOf(deleInvoice.getPrivate_number()));
                // A problem id above 1 reveals the new address and phone rows and fills them from
                // the invoice's new mobile and address; otherwise those rows are left as the
                // layout has them.
                if (deleInvoice.getProblem_id() > 1) {
                    address.setVisibility(View.VISIBLE);
                    linphone.setVisibility(View.VISIBLE);
                    phonetxt.setText(deleInvoice.getReceiver_mobile_new());
                    addresstxt.setText(deleInvoice.getReceiver_address_new());
                }
                // Appends every status name after the hint and looks for the entry to preselect:
                // its name must equal the invoice's current status ignoring case, and its id must
                // be 2. For example, if entry 3 matches, invoiceSelectedFirst becomes 3 and
                // idInvoice 2; with no match both keep their prior values.
                for (int i = 0; i < deleInvoices.getData().getInvoicestatus().size(); i++) {
                    invoiceList.add(deleInvoices.getData().getInvoicestatus().get(i).getName());
                    if (deleInvoices.getData().getInvoicestatus().get(i).getName().equalsIgnoreCase(deleInvoice.getCurrentStatus())) {
                        if (deleInvoices.getData().getInvoicestatus().get(i).getId() == 2) {
                            Log.e("spinner", deleInvoices.getData().getInvoicestatus().get(i).getName() + "");
                            invoiceSelectedFirst = i;
                            idInvoice = deleInvoices.getData().getInvoicestatus().get(i).getId();
                            Log.e("spinner", invoiceSelectedFirst + "");
                        }
                    }
                }
                // Financial and problem names are appended in server order, with no preselection.
                for (int i = 0; i < deleInvoices.getData().getFinacialstatuses().size(); i++) {
                    financialList.add(deleInvoices.getData().getFinacialstatuses().get(i).getName());
                }
                for (int i = 0; i < deleInvoices.getData().getProblemstatues().size(); i++) {
                    problemList.add(deleInvoices.getData().getProblemstatues().get(i).getName());
                }
                // The three adapters differ only in their list: row 0 is drawn grey and reports
                // itself disabled, while every other row is black and enabled, so the hint shows
                // but can't be picked from the drop-down.
                ArrayAdapter invoiceAdapter = new ArrayAdapter<String>(getContext(), android.R.layout.simple_spinner_dropdown_item, invoiceList) {
                    @Override
                    public View getDropDownView(int position, View convertView, ViewGroup parent) {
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
                    public boolean isEnabled(int position) {
                        if (position == 0) {
                            // Disable the first item from Spinner
                            // First item will be use for hint
                            return false;
                        } else {
                            return true;
                        }
                    }
                };
                ArrayAdapter financialAdapter = new ArrayAdapter<String>(getContext(), android.R.layout.simple_spinner_dropdown_item, financialList) {
                    @Override
                    public View getDropDownView(int position, View convertView, ViewGroup parent) {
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
                    public boolean isEnabled(int position) {
                        if (position == 0) {
                            // Disable the first item from Spinner
                            // First item will be use for hint
                            return false;
                        } else {
                            return true;
                        }
                    }
                };
                ArrayAdapter problemAdapter = new ArrayAdapter<String>(getContext(), android.R.layout.simple_spinner_dropdown_item, problemList) {
                    @Override
                    public View getDropDownView(int position, View convertView, ViewGroup parent) {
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
                    public boolean isEnabled(int position) {
                        if (position == 0) {
                            // Disable the first item from Spinner
                            // First item will be use for hint
                            return false;
                        } else {
                            return true;
                        }
                    }
                };
                invoicesSpinner.setAdapter(invoiceAdapter);
                // Adds one to skip past the hint: a match at status index 3 selects row 4, while
                // the initial -1 selects row 0, the hint.
                invoicesSpinner.setSelection(invoiceSelectedFirst + 1);
                financcailSpinner.setAdapter(financialAdapter);
                // Financial and problem spinners start on their hints, leaving idFinancail and
                // idproblesm at 0 until the user picks a row.
                financcailSpinner.setSelection(0);
                problesmSpinner.setAdapter(problemAdapter);
                problesmSpinner.setSelection(0);
                // Row 0 is skipped so the hint never sets an id; any other row maps back to status
                // index position-1, so row 4 stores status 3's id in idInvoice and records
                // invoiceSelectedFirst as 5.
                invoicesSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        if (position > 0) {
                            invoiceSelectedFirst = position + 1;
                            idInvoice = deleInvoices.getData().getInvoicestatus().get(position - 1).getId();
                            invoicesSpinner.setSelection(position);
                            Log.e("spinnerPosition", invoiceSelectedFirst + "   " + idInvoice);
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });
                // Same row-to-entry mapping for financial statuses: row n stores the id of entry
                // n-1 in idFinancail and n+1 in financialSelected.
                financcailSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        if (position > 0) {
                            financialSelected = position + 1;
                            financcailSpinner.setSelection(position);
                            idFinancail = deleInvoices.getData().getFinacialstatuses().get(position - 1).getId();
                            Log.e("spinnerPosition", "   " + idFinancail);
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });
                // problemSelected holds the server index itself, the row minus one, and is used
                // directly to read idproblesm; row 1 reads entry 0. That id is what the update
                // button sends.
                problesmSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        if (position > 0) {
                            problemSelected = position - 1;
                            problesmSpinner.setSelection(position);
                            idproblesm = deleInvoices.getData().getProblemstatues().get(problemSelected).getId();
                            Log.e("spinnerPosition", "   " + idproblesm);
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });
                // Dials the receiver's first mobile number. Without CALL_PHONE it only asks for
                // the permission with request code 1 and places no call, so the user taps again
                // after granting; a SecurityException from starting the call is printed and the
                // screen carries on.
                call.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String phone = "tel:" + deleInvoice.getReceiverMobile1();

                        Intent callIntent = new Intent(Intent.ACTION_CALL);
                        callIntent.setData(Uri.parse(phone));
                        if (ContextCompat.checkSelfPermission(getActivity(),
                                Manifest.permission.CALL_PHONE)
                                != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(getActivity(),
                                    new String[]{Manifest.permission.CALL_PHONE}, MY_PERMISSIONS_REQUEST_CALL_PHONE);
                        } else {
                            try {
                                startActivity(callIntent);
                            } catch (SecurityException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
            } else {
                // Fetch path: only the invoice id is passed as a filter, and the views, spinners
                // and call button stay unfilled until getDeleInvoiceCallback runs with the
                // response.
                authNetworkOperation.getDelegateInvoicesSearch(getDeleInvoiceCallback, null, invoice_id, null, null);

            }

        }
        catch (Exception e){
            // Fallback when the try block throws: it repeats the argument-path fill from the
            // parcelled list at position. Any type-1 button swap done before the exception stays
            // in effect.
            deleInvoice = deleInvoices.getData().getInvoices().get(position);
            nameRecieve.setText(deleInvoice.getReceiverName());
            phoneRecieve.setText(deleInvoice.getReceiverMobile1());
            shippingType.setText(deleInvoice.getShipmentType());
            addressRecieve.setText(deleInvoice.getReceiverAddress());
            invoiceNumber.setText(String.valueOf(deleInvoice.getPrivate_number()));
            if (deleInvoice.getProblem_id() > 1) {
                address.setVisibility(View.VISIBLE);
                linphone.setVisibility(View.VISIBLE);
                phonetxt.setText(deleInvoice.getReceiver_mobile_new());
                addresstxt.setText(deleInvoice.getReceiver_address_new());
            }
            // Same preselection search as the argument path: a status whose name matches the
            // current one and whose id is 2.
            for (int i = 0; i < deleInvoices.getData().getInvoicestatus().size(); i++) {
                invoiceList.add(deleInvoices.getData().getInvoicestatus().get(i).getName());
                if (deleInvoices.getData().getInvoicestatus().get(i).getName().equalsIgnoreCase(deleInvoice.getCurrentStatus())) {
                    if (deleInvoices.getData().getInvoicestatus().get(i).getId() == 2) {
                        Log.e("spinner", deleInvoices.getData().getInvoicestatus().get(i).getName() + "");
                        invoiceSelectedFirst = i;
                        idInvoice = deleInvoices.getData().getInvoicestatus().get(i).getId();
                        Log.e("spinner", invoiceSelectedFirst + "");
                    }
                }
            }
            for (int i = 0; i < deleInvoices.getData().getFinacialstatuses().size(); i++) {
                financialList.add(deleInvoices.getData().getFinacialstatuses().get(i).getName());
            }
            for (int i = 0; i < deleInvoices.getData().getProblemstatues().size(); i++) {
                problemList.add(deleInvoices.getData().getProblemstatues().get(i).getName());
            }
            // Hint-first adapters built exactly as in the argument path, one per list.
            ArrayAdapter invoiceAdapter = new ArrayAdapter<String>(getContext(), android.R.layout.simple_spinner_dropdown_item, invoiceList) {
                @Override
                public View getDropDownView(int position, View convertView, ViewGroup parent) {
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
                public boolean isEnabled(int position) {
                    if (position == 0) {
                        // Disable the first item from Spinner
                        // First item will be use for hint
                        return false;
                    } else {
                        return true;
                    }
                }
            };
            ArrayAdapter financialAdapter = new ArrayAdapter<String>(getContext(), android.R.layout.simple_spinner_dropdown_item, financialList) {
                @Override
                public View getDropDownView(int position, View convertView, ViewGroup parent) {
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
                public boolean isEnabled(int position) {
                    if (position == 0) {
                        // Disable the first item from Spinner
                        // First item will be use for hint
                        return false;
                    } else {
                        return true;
                    }
                }
            };
            ArrayAdapter problemAdapter = new ArrayAdapter<String>(getContext(), android.R.layout.simple_spinner_dropdown_item, problemList) {
                @Override
                public View getDropDownView(int position, View convertView, ViewGroup parent) {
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
                public boolean isEnabled(int position) {
                    if (position == 0) {
                        // Disable the first item from Spinner
                        // First item will be use for hint
                        return false;
                    } else {
                        return true;
                    }
                }
            };
            invoicesSpinner.setAdapter(invoiceAdapter);
            // The row is the found status index plus one, or row 0 when nothing matched.
            invoicesSpinner.setSelection(invoiceSelectedFirst + 1);
            financcailSpinner.setAdapter(financialAdapter);
            financcailSpinner.setSelection(0);
            problesmSpinner.setAdapter(problemAdapter);
            problesmSpinner.setSelection(0);
            // These listeners keep the same offsets as the argument path and read the lists of the
            // parcelled response.
            invoicesSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    if (position > 0) {
                        invoiceSelectedFirst = position + 1;
                        idInvoice = deleInvoices.getData().getInvoicestatus().get(position - 1).getId();
                        invoicesSpinner.setSelection(position);
                        Log.e("spinnerPosition", invoiceSelectedFirst + "   " + idInvoice);
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
            financcailSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    if (position > 0) {
                        financialSelected = position + 1;
                        financcailSpinner.setSelection(position);
                        idFinancail = deleInvoices.getData().getFinacialstatuses().get(position - 1).getId();
                        Log.e("spinnerPosition", "   " + idFinancail);
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
            problesmSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    if (position > 0) {
                        problemSelected = position - 1;
                        problesmSpinner.setSelection(position);
                        idproblesm = deleInvoices.getData().getProblemstatues().get(problemSelected).getId();
                        Log.e("spinnerPosition", "   " + idproblesm);
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
            // Same call handling as the argument path: asks for CALL_PHONE when it is missing,
            // otherwise starts the call.
            call.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String phone = "tel:" + deleInvoice.getReceiverMobile1();

                    Intent callIntent = new Intent(Intent.ACTION_CALL);
                    callIntent.setData(Uri.parse(phone));
                    if (ContextCompat.checkSelfPermission(getActivity(),
                            Manifest.permission.CALL_PHONE)
                            != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(getActivity(),
                                new String[]{Manifest.permission.CALL_PHONE}, MY_PERMISSIONS_REQUEST_CALL_PHONE);
                    } else {
                        try {
                            startActivity(callIntent);
                        } catch (SecurityException e) {
                            e.printStackTrace();
                        }
                    }
                }
            });

        }

        // Sends the problem picked on this screen for the invoice shown. The blocking dialog is
        // shown first, and updateDelegateInvoiceCallback hides it on either outcome.
        updateBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    progressDialog.show();
                    // The invoice id sent is the shown invoice's, from the argument list or the
                    // fetched one.
                    int invoiceid = deleInvoice.getId();
                    // Only the problem id goes into this payload. idproblesm holds the problem
                    // picked on this screen, or 0 if none was picked.
                    DelegateInvoiceUpdate update = new DelegateInvoiceUpdate(0, idproblesm);
                    // Logs the invoice id, the picked ids, and the status and problem ids the
                    // payload reports back.
                    Log.e("spinnerSelection", invoiceid + "     " + idInvoice + "      " + idproblesm);
                    Log.e("spinnerSelection", idInvoice + "      ");
                    Log.e("spinnerSelection", idproblesm + "");
                    Log.e("spinnerSelection", update.getStatus_id() + "");
                    Log.e("spinnerSelection", update.getProblem_id() + "");

                    authNetworkOperation.updateDelegateInvoice(updateDelegateInvoiceCallback, invoiceid, update);
                } catch (Exception e) {
                    // No invoice shown yet: nothing is sent, so nothing is awaited.
                    progressDialog.dismiss();

                }
            }
        });
        // Opens a map query at the invoice's latitude and longitude, labelled with the receiver
        // address, through an ACTION_VIEW intent started from the fragment's context.
        deleInvoicMap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String map = "http://maps.google.com/maps?q=loc:" + deleInvoice.getLatitudes() + "," + deleInvoice.getLongitude() + " (" + deleInvoice.getReceiverAddress() + ")";

                Intent intent = new Intent(android.content.Intent.ACTION_VIEW,
                        Uri.parse(map));
                getContext().startActivity(intent);
            }
        });


        // Reject sends the invoice id with the code "2" and accept sends it with "3", both as
        // strings; acceptOrReject handles either reply.
        buttonReject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                authNetworkOperation.acceptOrRejectInvoices(acceptOrReject, String.valueOf(deleInvoice.getId()), "2");
            }
        });
        buttonAccept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                authNetworkOperation.acceptOrRejectInvoices(acceptOrReject, String.valueOf(deleInvoice.getId()), "3");

            }
        });
        // Sent builds a payload with 2 as its first argument and 0 as its second, the opposite
        // layout from the update button's (0, picked problem); its reply goes to
        // updateDelegateInvoiceCallback1.
        sent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DelegateInvoiceUpdate update = new DelegateInvoiceUpdate(2, 0);
                authNetworkOperation.updateDelegateInvoice(updateDelegateInvoiceCallback1, deleInvoice.getId(), update);
            }
        });
        return view;
    }

    /**
     * Declared final with a constant initializer, so it is a compile-time constant that the switch
     * below can use as a case label; the call buttons pass it as the request code.
     */
    final int MY_PERMISSIONS_REQUEST_CALL_PHONE = 1;

    /**
     * Matches the call-permission request by its code and reads the first grant result only when
     * the array is non-empty. Nothing here places the call, so the user taps the call button again
     * after granting.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        switch (requestCode) {
            case MY_PERMISSIONS_REQUEST_CALL_PHONE: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0) {
                    int callPermission = grantResults[0];
                }
                return;
            }
        }
    }

    /**
     * The ids picked on this screen; each starts at 0.
     */
    private int idInvoice, idFinancail, idproblesm;
    /**
     * Spinner positions, where -1 means nothing chosen; invoiceSelectedFirst also drives
     * preselection, and -1 plus one lands on the hint row.
     */
    int invoiceSelectedFirst = -1, financialSelected = -1, problemSelected = -1;

    /**
     * The response has to be a ContactModel, or the cast throws. Its message and success flag go
     * to HomeFragment.getDailog before pushDeleFragment(Accepted_Invoices) replaces this screen.
     */
    AuthOnRequestFinishedListener updateDelegateInvoiceCallback = new AuthOnRequestFinishedListener() {
        // A failure only logs the error and hides the dialog, leaving the screen and the picks in
        // place for another try.
        @Override
        public void onFailure(String error) {
            super.onFailure(error);
            Log.e("AuthOnRequest", "error" + error);
            progressDialog.dismiss();
        }

        @Override
        public void onResponse(Object response) {
            super.onResponse(response);
            progressDialog.dismiss();
            ContactModel mainResponse = (ContactModel) response;
            Boolean Succese = mainResponse.getmSucces();
            String message = mainResponse.getmMessage();
            HomeFragment.getDailog(getActivity(), message,Succese);
            // The screen is replaced even when the success flag is false; the dialog above carries
            // the outcome.
            HomeDelegatorActivity.pushDeleFragment(Constants.Accepted_Invoices, null);

        }
    };

    /**
     * Handles an invoice fetched by id, and the first invoice in the response fills the views. The
     * response is held in a local that hides the field, so the spinner listeners built here read
     * its status lists; the update button reads the invoice shown.
     */
    AuthOnRequestFinishedListener getDeleInvoiceCallback = new AuthOnRequestFinishedListener() {
        // Runs after the search started in onCreateView and appends to the hint-headed lists that
        // onCreateView created, so the hints stay at row 0.
        @Override
        public void onResponse(Object body) {
            super.onResponse(body);
            final DeleInvoices deleInvoices = (DeleInvoices) body;

            // Only the first invoice in the response is shown; an empty invoice list makes get(0)
            // throw inside this callback.
            deleInvoice = deleInvoices.getData().getInvoices().get(0);
            nameRecieve.setText(deleInvoice.getReceiverName());
            phoneRecieve.setText(deleInvoice.getReceiverMobile1());
            shippingType.setText(deleInvoice.getShipmentType());
            addressRecieve.setText(deleInvoice.getReceiverAddress());
            invoiceNumber.setText(String.valueOf(deleInvoice.getPrivate_number()));
            // Same new-address rule as in onCreateView: the rows show when the problem id exceeds
            // 1.
            if (deleInvoice.getProblem_id() > 1) {
                address.setVisibility(View.VISIBLE);
                linphone.setVisibility(View.VISIBLE);
                phonetxt.setText(deleInvoice.getReceiver_mobile_new());
                addresstxt.setText(deleInvoice.getReceiver_address_new());
            }
            // Preselection compares this response's statuses with the fetched invoice's current
            // status; invoiceSelectedFirst starts from its initial -1, so with no match the
            // spinner lands on row 0.
            for (int i = 0; i < deleInvoices.getData().getInvoicestatus().size(); i++) {
                invoiceList.add(deleInvoices.getData().getInvoicestatus().get(i).getName());
                if (deleInvoices.getData().getInvoicestatus().get(i).getName().equalsIgnoreCase(deleInvoice.getCurrentStatus())) {
                    if (deleInvoices.getData().getInvoicestatus().get(i).getId() == 2) {
                        Log.e("spinner", deleInvoices.getData().getInvoicestatus().get(i).getName() + "");
                        invoiceSelectedFirst = i;
                        idInvoice = deleInvoices.getData().getInvoicestatus().get(i).getId();
                        Log.e("spinner", invoiceSelectedFirst + "");
                    }
                }
            }
            for (int i = 0; i < deleInvoices.getData().getFinacialstatuses().size(); i++) {
                financialList.add(deleInvoices.getData().getFinacialstatuses().get(i).getName());
            }
            for (int i = 0; i < deleInvoices.getData().getProblemstatues().size(); i++) {
                problemList.add(deleInvoices.getData().getProblemstatues().get(i).getName());
            }
            // The adapters are built here, after the response, because the labels are only
            // complete now.
            ArrayAdapter invoiceAdapter = new ArrayAdapter<String>(getContext(), android.R.layout.simple_spinner_dropdown_item, invoiceList) {
                @Override
                public View getDropDownView(int position, View convertView, ViewGroup parent) {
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
                public boolean isEnabled(int position) {
                    if (position == 0) {
                        // Disable the first item from Spinner
                        // First item will be use for hint
                        return false;
                    } else {
                        return true;
                    }
                }
            };
            ArrayAdapter financialAdapter = new ArrayAdapter<String>(getContext(), android.R.layout.simple_spinner_dropdown_item, financialList) {
                @Override
                public View getDropDownView(int position, View convertView, ViewGroup parent) {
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
                public boolean isEnabled(int position) {
                    if (position == 0) {
                        // Disable the first item from Spinner
                        // First item will be use for hint
                        return false;
                    } else {
                        return true;
                    }
                }
            };
            ArrayAdapter problemAdapter = new ArrayAdapter<String>(getContext(), android.R.layout.simple_spinner_dropdown_item, problemList) {
                @Override
                public View getDropDownView(int position, View convertView, ViewGroup parent) {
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
                public boolean isEnabled(int position) {
                    if (position == 0) {
                        // Disable the first item from Spinner
                        // First item will be use for hint
                        return false;
                    } else {
                        return true;
                    }
                }
            };
            // Setting the adapters after the names are appended lets each spinner list every name;
            // the invoice spinner lands on the matching row or on the hint.
            invoicesSpinner.setAdapter(invoiceAdapter);
            invoicesSpinner.setSelection(invoiceSelectedFirst + 1);
            financcailSpinner.setAdapter(financialAdapter);
            financcailSpinner.setSelection(0);
            problesmSpinner.setAdapter(problemAdapter);
            problesmSpinner.setSelection(0);
            // Picking row 2 here stores the id of this response's status entry 1, read through the
            // captured local.
            invoicesSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    if (position > 0) {
                        invoiceSelectedFirst = position + 1;
                        idInvoice = deleInvoices.getData().getInvoicestatus().get(position - 1).getId();
                        invoicesSpinner.setSelection(position);
                        Log.e("spinnerPosition", invoiceSelectedFirst + "   " + idInvoice);
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
            financcailSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    if (position > 0) {
                        financialSelected = position + 1;
                        financcailSpinner.setSelection(position);
                        idFinancail = deleInvoices.getData().getFinacialstatuses().get(position - 1).getId();
                        Log.e("spinnerPosition", "   " + idFinancail);
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
            // As in the other paths, the problem id picked here is the one the update button
            // sends.
            problesmSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    if (position > 0) {
                        problemSelected = position - 1;
                        problesmSpinner.setSelection(position);
                        idproblesm = deleInvoices.getData().getProblemstatues().get(problemSelected).getId();
                        Log.e("spinnerPosition", "   " + idproblesm);
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
            // The call button gets its listener only now, so in the fetch path a tap before the
            // response arrives does nothing.
            call.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String phone = "tel:" + deleInvoice.getReceiverMobile1();

                    Intent callIntent = new Intent(Intent.ACTION_CALL);
                    callIntent.setData(Uri.parse(phone));
                    if (ContextCompat.checkSelfPermission(getActivity(),
                            Manifest.permission.CALL_PHONE)
                            != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(getActivity(),
                                new String[]{Manifest.permission.CALL_PHONE}, MY_PERMISSIONS_REQUEST_CALL_PHONE);
                    } else {
                        try {
                            startActivity(callIntent);
                        } catch (SecurityException e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
        }

        // On failure the views keep their layout defaults and nothing is shown; no progress dialog
        // was opened for this request.
        @Override
        public void onFailure(String error) {
            super.onFailure(error);
        }
    };
    /**
     * The response has to be a MainResponse. Its message is shown as a long toast, then
     * pushDeleFragment(INVOICE_DELE_FRAGMENT) replaces this screen.
     */
    AuthOnRequestFinishedListener acceptOrReject = new AuthOnRequestFinishedListener() {
        // Failure logs the error and hides the dialog; this screen stays.
        @Override
        public void onFailure(String error) {
            super.onFailure(error);
            Log.e("AuthOnRequest", "error" + error);
            progressDialog.dismiss();
        }

        @Override
        public void onResponse(Object body) {
            super.onResponse(body);
            progressDialog.dismiss();
            // The response has to be a MainResponse, or the cast throws before the toast.
            MainResponse dataResult = (MainResponse) body;
            Toast.makeText(getActivity(), dataResult.getMessage(), Toast.LENGTH_LONG).show();
            HomeDelegatorActivity.pushDeleFragment(Constants.INVOICE_DELE_FRAGMENT, null);
        }
    };

    /**
     * Reply handler for the sent button, handled the same way as updateDelegateInvoiceCallback:
     * the response has to be a ContactModel, its message and success flag go to
     * HomeFragment.getDailog, then Accepted_Invoices replaces this screen.
     */
    AuthOnRequestFinishedListener updateDelegateInvoiceCallback1 = new AuthOnRequestFinishedListener() {
        @Override
        public void onFailure(String error) {
            // Logs the error and dismisses the dialog, leaving this screen in place.
            super.onFailure(error);
            Log.e("AuthOnRequest", "error" + error);
            progressDialog.dismiss();
        }

        @Override
        public void onResponse(Object response) {
            super.onResponse(response);
            progressDialog.dismiss();
            ContactModel mainResponse = (ContactModel) response;
            Boolean Succese = mainResponse.getmSucces();
            String message = mainResponse.getmMessage();
            HomeFragment.getDailog(getActivity(), message,Succese);
            HomeDelegatorActivity.pushDeleFragment(Constants.Accepted_Invoices, null);

        }
    };

}
