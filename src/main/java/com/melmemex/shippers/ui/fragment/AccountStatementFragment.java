/*
 * Runs an account-statement search screen. On creation it asks AuthNetworkOperation for the
 * invoice and financial status lists, and callbackFinacial fills two spinners from them. The
 * spinner listeners turn a choice into a status id stored in invoiceStatusItem and
 * financialStatusItem, with -1 meaning no filter. The search button then reads those ids along
 * with the id and from/to date inputs. Both date fields share one DatePickerDialog callback, so
 * the dateOne and dateTwo flags record which field asked for the date. callbackInvoceSearch fills
 * the totals footer and the RecyclerView, and onResume also searches when the fragment's arguments
 * carry a value under "YourKey".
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
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melmemex.shippers.R;
import com.melmemex.shippers.adapter.client.AccountStatmentAdapter;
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
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class AccountStatementFragment extends AppDefaultFragment implements DatePickerDialog.OnDateSetListener{

    RecyclerView recyclerView;
    ImageView btn_rest;
    Spinner invoiceSpinner,finacialSpinner;
    EditText invoiceId;
    EditText mDateEditText,mDateEditText2;
    TextView invoiceCount,invoicePrice,invoiceShippingPrice,invoiceTotalPrice;
    View social_footer;
    /**
     * The server's status lists are kept so that a spinner position can be mapped back to an id;
     * position p holds entry p-1 because position 0 is a prompt.
     */
    List<Invoicestatus> invoiceData;
    List<Finacialstatus> finacialData;
    List<Invoice> searchModelsList;
    /**
     * Spinner labels: a prompt string first, then each status name in server order.
     */
    ArrayList<String> invoiceList,finacialList;
    ImageView btnSearch;
    RecyclerView.LayoutManager manager;
    AuthNetworkOperation authNetworkOperation;
    ProgressDialog progressDialog;
    /**
     * These flags say which field the next onDateSet writes to; each click sets one and clears the
     * other, and the write clears it again.
     */
    boolean dateOne=false,dateTwo=false;
    /**
     * -1 means no filter is chosen, and the search click sends an empty string in that case.
     */
    int invoiceStatusItem=-1,financialStatusItem=-1;
    /**
     * The search click handler declares a local variable with this same name, so a search reads
     * the text box directly and not this field.
     */
    String invoiceIdStr="";
    Button scan_btn;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_account_statement, container, false);
        recyclerView = view.findViewById(R.id.rv_search_statement);
        HomeActivity.toolbarTitle.setText("كشف حساب");
        progressDialog=new ProgressDialog(getContext());
        progressDialog.setCancelable(false);
        progressDialog.setMessage("يرجي الانتظار...");
        authNetworkOperation=new AuthNetworkOperation(getContext());
        // This request is sent before the spinners are looked up below, and callbackFinacial
        // writes to those spinners, so it depends on the response arriving after onCreateView has
        // assigned them.
        authNetworkOperation.getFinacialStatus(callbackFinacial);
        //lay out the search results as a vertical list
        manager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(manager);
        mDateEditText=view.findViewById(R.id.date_editText);
        mDateEditText2=view.findViewById(R.id.date_to_editText);
        invoiceId=view.findViewById(R.id.invoice_id);
        invoiceSpinner=view.findViewById(R.id.Spinner_fragment_shipping_calculator_from);
        finacialSpinner=view.findViewById(R.id.financial_status_spinner);
        btnSearch=view.findViewById(R.id.btn_search);
        btn_rest=view.findViewById(R.id.btn_rest);
        social_footer=view.findViewById(R.id.social_footer);
        invoiceCount=view.findViewById(R.id.invoice_count);
        invoicePrice=view.findViewById(R.id.invoice_price);
        invoiceShippingPrice=view.findViewById(R.id.invoice_shipping_price);
        invoiceTotalPrice=view.findViewById(R.id.invoice_total_price);
        // The totals footer stays hidden until a search response arrives with figures to show.
        social_footer.setVisibility(View.GONE);
        scan_btn=view.findViewById(R.id.scan_btn);
        mDateEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The date field marks itself as the target before the shared picker opens.
                dateOne=true;
                dateTwo=false;
                setDateMethod();
            }
        });

        mDateEditText2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dateTwo=true;
                dateOne=false;
                setDateMethod();
            }
        });

        btn_rest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
              restData();
            }
        });
        btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is not cancelable, and callbackInvoceSearch dismisses it on either a
                // response or a failure, which unblocks the screen.
                progressDialog.show();
                String mDate = mDateEditText.getText().toString();
                String mDate2 = mDateEditText2.getText().toString();
                String invoiceIdStr = invoiceId.getText().toString().trim();
                String financialStr = "";
                String statusStr = "";

                // For example, with the spinner on its prompt the id is -1 and an empty string is
                // sent; picking a status whose id is 3 sends "3".
                if (financialStatusItem != -1) {
                    financialStr = String.valueOf(financialStatusItem);
                }
                if (invoiceStatusItem != -1) {
                    statusStr = String.valueOf(invoiceStatusItem);
                }


                // The arguments are passed in this order: invoice id, financial status, invoice
                // status, from date, to date. Date fields that were never set are sent as empty
                // text.
                authNetworkOperation.invoiceSearch(callbackInvoceSearch, invoiceIdStr, String.valueOf(financialStr), String.valueOf(statusStr), mDate, mDate2);
            }
        });

        scan_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The request to the scanner screen is tagged with this screen's name under KEY.
                Bundle bundle = new Bundle();
                bundle.putString("KEY", "STATEMENT_FRAGMENT");
                HomeActivity.pushFragment(Constants.SCANNER_FRAGMENT,bundle);
            }
        });

        return view;
    }
    @Override
    public void onResume() {
        super.onResume();
        try {
            // onResume runs after onCreateView, so the views and dialog exist by this point.
            // Arguments stay on the fragment, so this search runs again on every resume, and any
            // exception thrown here is caught and ignored.
            if(getArguments()!=null){
                String data = getArguments().getString("YourKey");
                Log.e(HomeActivity.TAG, "onCreateView: "+data );
                // The id box shows the value with a space appended, but the search itself uses the
                // value unchanged.
                invoiceId.setText(data+" ");
                progressDialog.show();
                // Empty strings leave the status and date filters unset, so only the id narrows
                // the search.
                authNetworkOperation.invoiceSearch(callbackInvoceSearch, data, "", "", "", "");

            }
        }catch (Exception e){

        }
    }
    public void hideKeyboard(EditText editText){
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }
    /**
     * The month arrives already 1-based; for example, year Y, month 3 and day 7 give the text
     * "Y-03-07". If neither flag is set, nothing is written.
     */
    public  void setDateEditText(int year, int monthOfYear, int dayOfMonth){
        if(dateOne){
            mDateEditText.setText(year + "-"  + checkDigit(monthOfYear)  + "-" +  checkDigit(dayOfMonth));
            dateOne=false;
        }else if (dateTwo){
            mDateEditText2.setText(year + "-"  + checkDigit(monthOfYear) + "-" + checkDigit(dayOfMonth) );
            dateTwo=false;
        }
    }
    /**
     * A new SimpleDateFormat is built on each call, using the default locale, with the pattern
     * syntax that class defines.
     */
    public static String formatDate(String format, Date date){
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        return sdf.format(date);
    }
    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth){
        // The picker reports months from 0, as Calendar.MONTH does, so one is added here; picker
        // month 0 becomes "01".
        setDateEditText(year, monthOfYear+1, dayOfMonth);
    }
    public void setDateMethod(){
        hideKeyboard(mDateEditText);
        Date date = new Date();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // The picker opens on today's date, and because this fragment is the listener, its
        // onDateSet receives the choice.
        DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(this, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.setThemeDark(true);
        datePickerDialog.show(getActivity().getFragmentManager(), "DateFragment");

    }
    public static String checkDigit(int number) {
        // Numbers up to 9 get a leading zero, so 7 gives "07" and 12 gives "12".
        return number <= 9 ? "0" + number : String.valueOf(number);
    }

    /**
     * Handles the invoice search result: on success it fills the footer totals and replaces the
     * list, and on either outcome it dismisses the shared progress dialog.
     */
    AuthOnRequestFinishedListener callbackInvoceSearch =new AuthOnRequestFinishedListener(){
        @Override
        public void onFailure(String error) {
            super.onFailure(error);
            Log.e("AuthOnRequest", "error"+ error);
            progressDialog.dismiss();
        }

        @Override
        public void onResponse(Object response) {
            super.onResponse(response);
            progressDialog.dismiss();
            social_footer.setVisibility(View.VISIBLE);
            searchModelsList=new ArrayList<>();
            InvoicSearchModel searchModel=(InvoicSearchModel)response;
            // The list built on the line above is replaced by the response's own list.
            searchModelsList=searchModel.getData().getInvoices();
            searchModelsList.size();
            // The footer figures come straight from the response data; they are not summed from
            // the list rows.
            invoiceCount.setText(String.valueOf(searchModel.getData().getCount()));
            invoicePrice.setText(String.valueOf(searchModel.getData().getPrice()));
            invoiceShippingPrice.setText(String.valueOf(searchModel.getData().getShippingPrice()));
            invoiceTotalPrice.setText(String.valueOf(searchModel.getData().getTotalPrice()));
            Log.e("AuthOnRequest", "searchModel"+ searchModelsList.size());
            // Every search builds a new adapter, which replaces the previous results entirely.
            AccountStatmentAdapter accountStatmentAdapter = new AccountStatmentAdapter(getContext(), searchModelsList);
            recyclerView.setAdapter(accountStatmentAdapter);
        }
    };

    AuthOnRequestFinishedListener callbackFinacial =new AuthOnRequestFinishedListener(){
        @Override
        public void onResponse(Object response) {
            super.onResponse(response);
            Log.e("AuthOnRequest", "callbackFinacial");
            SpinnerStatus data = (SpinnerStatus) response;
            invoiceData=data.getData().getInvoicestatus();
            finacialData=data.getData().getFinacialstatuses();
            invoiceList=new ArrayList<>();
            finacialList=new ArrayList<>();
            // The prompt entry sits at position 0, which is why the selection listeners subtract
            // one to reach the matching status.
            invoiceList.add(" حاله البوليصه ");
            finacialList.add("الحاله الماليه");
            for(int i=0;i<invoiceData.size();i++){
                invoiceList.add(invoiceData.get(i).getName());
            }
            for(int j=0;j<finacialData.size();j++){
                finacialList.add(finacialData.get(j).getName());
            }
            invoiceSpinner.setAdapter(new ArrayAdapter<String>(getContext(), android.R.layout.simple_spinner_dropdown_item, invoiceList));
            finacialSpinner.setAdapter(new ArrayAdapter<String>(getContext(), android.R.layout.simple_spinner_dropdown_item, finacialList));
            invoiceSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int possition, long l) {
                    // Position 0 gives -1; position 2 gives the id of invoiceData.get(1).
                    invoiceStatusItem = possition == 0 ? -1 : invoiceData.get(possition - 1).getId();
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {
                }
            });
            finacialSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int possition, long l) {
                    financialStatusItem = possition == 0 ? -1 : finacialData.get(possition - 1).getId();
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {
                }
            });
        }

        @Override
        public void onFailure(String error) {
            super.onFailure(error);
            // On failure no adapter is set, so the spinners stay empty and both ids stay at -1.
            Log.e("AuthOnRequest", "error"+ error);
        }
    };

    /**
     * This listener dismisses the shared progress dialog on either outcome and logs the response
     * text.
     */
    AuthOnRequestFinishedListener callbackPickUp =new AuthOnRequestFinishedListener(){
        @Override
        public void onFailure(String error) {
            super.onFailure(error);
            Log.e("AuthOnRequest", "error"+ error);
            progressDialog.dismiss();
        }

        @Override
        public void onResponse(Object response) {
            super.onResponse(response);
            progressDialog.dismiss();
            Log.e("AuthOnRequest", "error"+ response.toString());
        }
    };
    /**
     * Clears every filter input and returns both spinners to their prompt position.
     */
    public void restData(){
        invoiceId.setText("");
        mDateEditText.setText("");
        mDateEditText2.setText("");
        invoiceSpinner.setSelection(0);
        finacialSpinner.setSelection(0);
        // The ids are also reset directly, so a search made right after a reset sends no status
        // filter without waiting for the spinner listeners.
        invoiceStatusItem=-1;
        financialStatusItem=-1;
    }

    /**
     * onCreateView inflates fragment_account_statement itself, and this override returns 0.
     */
    @Override
    protected int layoutRes() {
        return 0;
    }

}
