/*
 * Runs an invoice search screen with a number field, two date fields filled from a date picker,
 * and two status spinners whose entries load from the network when the view is created. Pressing
 * search sends these filters to invoiceSearch, and callbackInvoceSearch shows the returned
 * invoices in the RecyclerView through SearchAdapter. onResume can instead show invoices passed in
 * the arguments, or search by a number handed back in them. Spinner choices are kept as status ids
 * in invoiceStatusItem and financialStatusItem, and dateOne and dateTwo record which date field
 * the open picker fills. The screen also fills HomeFragment's shared bottom-panel views with the
 * last invoice kept in LoginSession.
 */
package com.melmemex.shippers.ui.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melmemex.shippers.R;
import com.melmemex.shippers.adapter.client.SearchAdapter;
import com.melmemex.shippers.data.mainData.HomeDatum;
import com.melmemex.shippers.data.model.client.search.InvoicSearchModel;
import com.melmemex.shippers.data.model.client.search.Invoice;
import com.melmemex.shippers.data.model.client.status.Finacialstatus;
import com.melmemex.shippers.data.model.client.status.Invoicestatus;
import com.melmemex.shippers.data.model.client.status.SpinnerStatus;
import com.melmemex.shippers.data.network.AuthNetworkOperation;
import com.melmemex.shippers.data.network.AuthOnRequestFinishedListener;
import com.melmemex.shippers.ui.activity.HomeActivity;
import com.melmemex.shippers.ui.util.AppDefaultFragment;
import com.melmemex.shippers.ui.util.Constants;
import com.melmemex.shippers.ui.util.LoginSession;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class SearchFragment extends AppDefaultFragment implements DatePickerDialog.OnDateSetListener {
    RecyclerView.LayoutManager manager;
    List<Invoice> searchModelsList;
    RecyclerView recyclerView;
    ProgressDialog progressDialog;
    AuthNetworkOperation authNetworkOperation;
    EditText mDateEditText, mDateEditText2, invoiceId;
    /**
     * Set by the two date-field click listeners and read in setDateEditText to route the picked
     * date to the right field.
     */
    boolean dateOne = false, dateTwo = false;
    List<Finacialstatus> finacialData;
    List<Invoicestatus> invoiceData;
    Spinner invoiceSpinner, finacialSpinner;
    ArrayList<String> invoiceList, finacialList;
    /**
     * Status ids sent as search filters. The value -1 means the placeholder at spinner position 0
     * is selected, and it turns into an empty filter string.
     */
    int invoiceStatusItem = -1, financialStatusItem = -1;
    ImageView btnSearch;
    ImageView btn_rest;
    Button scan_btn;
    String invoiceIdStr = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search, container, false);
        HomeActivity.toolbarTitle.setText("البحث عن بوليصه");
        recyclerView = view.findViewById(R.id.rv_search);
        scan_btn = view.findViewById(R.id.scan_btn);
        progressDialog = new ProgressDialog(getContext());
        progressDialog.setCancelable(false);
        progressDialog.setMessage("يرجي الانتظار...");
        authNetworkOperation = new AuthNetworkOperation(getContext());
        // The status request starts here, but the spinners that callbackFinacial fills are only
        // looked up further down this method.
        authNetworkOperation.getFinacialStatus(this.callbackFinacial);
        manager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(manager);
        mDateEditText = (EditText) view.findViewById(R.id.date_editText);
        mDateEditText2 = (EditText) view.findViewById(R.id.date_to_editText);
        invoiceId = (EditText) view.findViewById(R.id.invoice_id);
        invoiceSpinner = (Spinner) view.findViewById(R.id.Spinner_fragment_shipping_calculator_from);
        finacialSpinner = (Spinner) view.findViewById(R.id.financial_status_spinner);
        btnSearch = (ImageView) view.findViewById(R.id.btn_search);
        btn_rest = (ImageView) view.findViewById(R.id.btn_rest);
        // Starts the screen with empty fields and both filter ids at -1, the same state the reset
        // button restores.
        restData();
        setLastData(view);
        mDateEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dateOne = true;
                dateTwo = false;
                setDateMethod();
            }
        });

        mDateEditText2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dateTwo = true;
                dateOne = false;
                setDateMethod();
            }
        });

        btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog shown here is dismissed by both onResponse and onFailure of
                // callbackInvoceSearch.
                progressDialog.show();
                String fromDate = mDateEditText.getText().toString();
                String toDate = mDateEditText2.getText().toString();
                // The number is trimmed, which also drops the trailing space that onResume adds.
                // The dates go as the year-MM-dd text set by the picker, or empty if none was
                // chosen.
                String invoiceNumber = invoiceId.getText().toString().trim();
                String financialName = "";
                // A chosen id becomes its decimal text, so id 3 is sent as "3". With no choice the
                // filter stays "", so every filter argument is a non-null string.
                if (financialStatusItem != -1) {
                    financialName = String.valueOf(financialStatusItem);
                }
                String invoiceName = "";
                if (invoiceStatusItem != -1) {
                    invoiceName = String.valueOf(invoiceStatusItem);
                }

                authNetworkOperation.invoiceSearch(callbackInvoceSearch, invoiceNumber,
                        String.valueOf(financialName), String.valueOf(invoiceName), fromDate, toDate);
            }
        });

        btn_rest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                restData();
            }
        });

        scan_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The "KEY" value tells the scanner fragment, pushed through HomeActivity, which
                // screen opened it.
                Bundle bundle = new Bundle();
                bundle.putString("KEY", "SearchFragment");
                HomeActivity.pushFragment(Constants.SCANNER_FRAGMENT, bundle);
            }
        });
        return view;
    }

    @Override
    protected int layoutRes() {
        return 0;
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // The "YourKey" argument picks the case. "main" shows the invoices of a parcelled
            // HomeDatum with no request, an empty value does nothing, and any other value is
            // searched as an invoice number with all other filters empty. Missing arguments or a
            // missing key throw inside the try, and the catch ignores it, leaving the list
            // unchanged.
            String res = getArguments().getString("YourKey");
            if (res.equals("main")) {
                progressDialog.dismiss();
                searchModelsList = new ArrayList<>();
                HomeDatum model = getArguments().getParcelable("homeDatum");
                searchModelsList = model.getData().getInvoices();
                SearchAdapter adapter = new SearchAdapter(getContext(), searchModelsList);
                recyclerView.setAdapter(adapter);

            } else if (res.equals("") || res.isEmpty()) {
            } else {
                progressDialog.show();
                // The field shows the number with a trailing space, while the request uses the
                // value unchanged.
                invoiceId.setText(res + " ");
                authNetworkOperation.invoiceSearch(callbackInvoceSearch, res,"", "", "", "");
            }
        } catch (Exception e) {

        }
    }

    /**
     * Points HomeFragment's static bottom-panel views at this layout's copies, so setLastInvoice,
     * which writes only through those static fields, fills the panel on this screen.
     */
    private void setLastData(View view) {
        HomeFragment.privateNumberBottom = view.findViewById(R.id.private_number);
        HomeFragment.nameRecieverBottom = view.findViewById(R.id.name_reciever);
        HomeFragment.addressSenderBottom = view.findViewById(R.id.address_sender);
        HomeFragment.addressRecieverBottom = view.findViewById(R.id.address_reciever);
        HomeFragment.statusNameBottom = view.findViewById(R.id.status_name);
        HomeFragment.bottomMain = view.findViewById(R.id.bottom_main);
        setLastInvoice();
    }

    /**
     * When LoginSession.isFirstTime is true, shows the panel with the stored number, receiver
     * name, sender and receiver branches joined by " - ", receiver address and status. Otherwise
     * it hides the panel.
     */
    void setLastInvoice() {
        if (LoginSession.isFirstTime(getActivity())) {
            HomeFragment.bottomMain.setVisibility(View.VISIBLE);
            HomeFragment.privateNumberBottom.setText(String.valueOf(LoginSession.getPrivateNumber(getContext())));
            HomeFragment.nameRecieverBottom.setText(String.valueOf(LoginSession.getNameReciever(getContext())));
            HomeFragment.addressSenderBottom.setText(String.valueOf(LoginSession.getBrancheSender(getContext()) + " - " + LoginSession.getBrancheRecievcer(getContext())));
            HomeFragment.addressRecieverBottom.setText(String.valueOf(LoginSession.getAddressRecievcer(getContext())));
            HomeFragment.statusNameBottom.setText(String.valueOf(LoginSession.getInvoiceStatus(getContext())));
        } else {
            HomeFragment.bottomMain.setVisibility(View.GONE);
        }
    }

    /**
     * Casts the response to SpinnerStatus and builds each spinner's labels with a placeholder at
     * index 0, followed by the status names in the server's order. So spinner position p maps to
     * data index p - 1.
     */
    AuthOnRequestFinishedListener callbackFinacial = new AuthOnRequestFinishedListener() {
        @Override
        public void onResponse(Object response) {
            super.onResponse(response);
            Log.e("AuthOnRequest", "callbackFinacial");
            SpinnerStatus aModelList = (SpinnerStatus) response;
            invoiceData = (aModelList.getData().getInvoicestatus());
            finacialData = (aModelList.getData().getFinacialstatuses());
            invoiceList = new ArrayList<>();
            finacialList = new ArrayList<>();
            invoiceList.add(" حاله البوليصه ");
            finacialList.add(" الحاله الماليه");
            for (int i = 0; i < invoiceData.size(); i++) {
                invoiceList.add(invoiceData.get(i).getName());
            }
            for (int i = 0; i < finacialData.size(); i++) {
                finacialList.add(finacialData.get(i).getName());
            }
            ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getContext(), android.R.layout.simple_spinner_dropdown_item, invoiceList);
            ArrayAdapter<String> dataAdapter2 = new ArrayAdapter<String>(getContext(), android.R.layout.simple_spinner_dropdown_item, finacialList);
            invoiceSpinner.setAdapter(dataAdapter);
            finacialSpinner.setAdapter(dataAdapter2);

            invoiceSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int possition, long l) {
                    // For example, position 2 reads invoiceData.get(1) and stores that status's
                    // id. Position 0 clears the filter back to -1.
                    if (possition == 0) {
                        invoiceStatusItem = -1;
                    } else if (possition > 0) {
                        invoiceStatusItem = invoiceData.get(possition - 1).getId();
                        Log.e("AuthOnRequest", "spinner clicked " + invoiceStatusItem + invoiceData.get(possition - 1).getName());

                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });
            finacialSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int possition, long l) {
                    // Uses the same mapping as the invoice spinner: position 1 stores the id of
                    // finacialData.get(0).
                    if (possition == 0) {
                        financialStatusItem = -1;
                    } else if (possition > 0) {
                        financialStatusItem = finacialData.get(possition - 1).getId();
                        Log.e("AuthOnRequest", "spinner clicked " + financialStatusItem + finacialData.get(possition - 1).getName());
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });
        }

        @Override
        public void onFailure(String error) {
            super.onFailure(error);
            Log.e("AuthOnRequest", "error" + error);
        }
    };

    /**
     * Both branches dismiss the progress dialog first. A null response leaves the current list on
     * screen, and otherwise the list is replaced by a new SearchAdapter over the returned
     * invoices.
     */
    AuthOnRequestFinishedListener callbackInvoceSearch = new AuthOnRequestFinishedListener() {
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
            if (response != null) {
                searchModelsList = new ArrayList<>();
                InvoicSearchModel model = (InvoicSearchModel) response;
                searchModelsList = model.getData().getInvoices();
                int s = searchModelsList.size();
                Log.e("AuthOnRequest", "searchModel" + searchModelsList.size());
                SearchAdapter adapter = new SearchAdapter(getContext(), searchModelsList);
                recyclerView.setAdapter(adapter);
            }
        }
    };

    /**
     * Hides the soft keyboard for the window that holds the given field. setDateMethod calls it so
     * the keyboard does not cover the picker.
     */
    public void hideKeyboard(EditText mydata) {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(mydata.getWindowToken(),
                0);
    }

    /**
     * Called from onDateSet with the month already made one-based.
     */
    public void setDateEditText(int year, int month, int day) {
        // Month and day are zero-padded, so month 3 and day 7 become "03" and "07".
        String message = year + "-" + checkDigit(month) + "-" + checkDigit(day);
        // The flags pick the target field. Opening one picker lowers the other's flag, and a flag
        // stays set until a date is actually picked.
        if (dateOne) {
            dateOne = false;
            mDateEditText.setText(message);
        } else if (dateTwo) {
            dateTwo = false;
            mDateEditText2.setText(message);
        }
    }

    /**
     * Formats a date with the given pattern, using the default locale that this SimpleDateFormat
     * constructor picks.
     */
    public static String formatDate(String format, Date value) {
        return new SimpleDateFormat(format).format(value);
    }

    @Override
    public void onDateSet(DatePickerDialog datePickerDialog, int year, int monthOfYear, int dayOfMonth) {
        // The month comes zero-based, so the text comes out as year-MM-dd.
        setDateEditText(year, monthOfYear + 1, dayOfMonth);
    }

    /**
     * The picker opens on today's date, with this fragment as its listener, so the choice comes
     * back through onDateSet. It is shown through the activity's framework fragment manager under
     * the tag "DateFragment".
     */
    public void setDateMethod() {
        hideKeyboard(mDateEditText);
        Date date = new Date();
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);

        DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(
                SearchFragment.this,
                cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH)
        );
        datePickerDialog.setThemeDark(true);
        datePickerDialog.show(getActivity().getFragmentManager(), "DateFragment");
    }

    /**
     * Numbers up to 9 get a leading zero, so 7 becomes "07" while 12 stays "12".
     */
    public static String checkDigit(int number) {
        return number <= 9 ? "0" + number : String.valueOf(number);
    }

    /**
     * Selecting position 0 picks each spinner's placeholder. The ids are also reset directly, so
     * the filters clear even when the selection does not change and no listener runs.
     */
    public void restData() {
        invoiceId.setText("");
        mDateEditText.setText("");
        mDateEditText2.setText("");
        invoiceSpinner.setSelection(0);
        finacialSpinner.setSelection(0);
        invoiceStatusItem = -1;
        financialStatusItem = -1;
    }
}
