/*
 * Shows a shipping-cost form: on creation it inflates the layout, sets the shared toolbar title
 * and requests the branch list, whose callback fills two spinners with a hint row followed by
 * branch titles. Each spinner's listener turns the chosen position into a branch id held in a
 * field, with -1 meaning none. The button checks both ids and the weight, parses price and weight,
 * then sends a calculator request behind a blocking progress dialog. The calculator callback
 * dismisses that dialog and writes the total or the server message into the result view.
 */
package com.melmemex.shippers.ui.fragment;

import android.app.ProgressDialog;
import android.graphics.Color;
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
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.melmemex.shippers.R;
import com.melmemex.shippers.data.model.branches.Branch;
import com.melmemex.shippers.data.model.branches.BranchesResponse;
import com.melmemex.shippers.data.model.calculator.CalculatorResponse;
import com.melmemex.shippers.data.network.AuthNetworkOperation;
import com.melmemex.shippers.data.network.AuthOnRequestFinishedListener;
import com.melmemex.shippers.ui.activity.HomeActivity;

import java.util.ArrayList;
import java.util.List;

public class ShippingCalculationFragment extends Fragment {

    Spinner Spinner_fragment_shipping_calculator_from, Spinner_fragment_shipping_calculator_to;
    EditText edittext_fragment_shipping_calculator_weight, edittext_fragment_shipping_calculator_price;
    TextView textView_fragment_shipping_calculator_result;
    Button button_fragment_shipping_calculator_calc;


    /**
     * Spinner rows for each side: index 0 holds a hint, then one title per entry of branches in
     * the same order.
     */
    ArrayList<String> branchesListFrom;
    ArrayList<String>  branchesListTo;
    /**
     * Branch list from the last branches response; a spinner position i above 0 maps to
     * branches.get(i - 1).
     */
    List<Branch> branches ;
    /**
     * Branch ids, not spinner positions, chosen on each side; -1 means no branch, and stays so
     * until the branch response arrives and a real row is picked.
     */
    int branchesListFromItem =-1, branchesListToItem =-1;

    /**
     * Created anew in each onCreateView and used for both the branch and the calculator requests.
     */
    AuthNetworkOperation authNetworkOperation;

    /**
     * Non-cancelable, so once shown only the calculator callbacks or a parse failure close it.
     */
    ProgressDialog progressDialog;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shipping_calculation, container, false);

        Spinner_fragment_shipping_calculator_from = view.findViewById(R.id.Spinner_fragment_shipping_calculator_from);
        Spinner_fragment_shipping_calculator_to = view.findViewById(R.id.Spinner_fragment_shipping_calculator_to);

        edittext_fragment_shipping_calculator_weight = view.findViewById(R.id.edittext_fragment_shipping_calculator_weight);
        edittext_fragment_shipping_calculator_price = view.findViewById(R.id.edittext_fragment_shipping_calculator_price);

        textView_fragment_shipping_calculator_result = view.findViewById(R.id.textView_fragment_shipping_calculator_result);
        button_fragment_shipping_calculator_calc = view.findViewById(R.id.button_fragment_shipping_calculator_calc);

        // Sets the title through a static view held by HomeActivity rather than through this
        // fragment's own layout.
        HomeActivity.toolbarTitle.setText("أحسب شحنتك");

        // Load the branches for the spinners
        authNetworkOperation = new AuthNetworkOperation(getContext());
        // getBranchesCallback never touches progressDialog, so the request may start before the
        // dialog exists; until its response arrives no adapter is set here.
        authNetworkOperation.getBranches(getBranchesCallback);
        progressDialog = new ProgressDialog(getContext());
        progressDialog.setCancelable(false);
        progressDialog.setMessage("يرجي الانتظار...");

        button_fragment_shipping_calculator_calc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order from branch, to branch, weight; the first one that fails
                // shows its message and nothing is sent.
                if (branchesListFromItem==-1){
                    Toast.makeText(getContext(),"ادخل مكان الشحنه",Toast.LENGTH_LONG).show();
                }else if (branchesListToItem==-1){
                    Toast.makeText(getContext(),"ادخل جهه ارسال الشحنه",Toast.LENGTH_LONG).show();

                }else if (edittext_fragment_shipping_calculator_weight.getText().toString().equals("") || edittext_fragment_shipping_calculator_weight.getText().toString().isEmpty()){
                    edittext_fragment_shipping_calculator_weight.setError("من فضلك ادخل الوزن");
                }else {
                    // Shown before parsing, so each parse failure below must dismiss it before
                    // returning or it would stay on screen.
                    progressDialog.show();
                    int price=0,weight = 0;
                    // Price is optional: an empty field sends 0.
                    if (edittext_fragment_shipping_calculator_price.getText() == null || edittext_fragment_shipping_calculator_price.getText().toString().isEmpty()) {
                        price = 0;
                    } else
                        try {
                            price = Integer.parseInt(edittext_fragment_shipping_calculator_price.getText().toString());
                        } catch (NumberFormatException e) {
                            progressDialog.dismiss();
                            edittext_fragment_shipping_calculator_price.setError("ادخل عددا صحيحا");
                            return;
                        }

                     // The weight must parse as an int. Text such as "2.5", or a value beyond the
                     // int range, is marked on the field and nothing is sent.
                     try {
                         weight = Integer.parseInt(edittext_fragment_shipping_calculator_weight.getText().toString());
                     } catch (NumberFormatException e) {
                         progressDialog.dismiss();
                         edittext_fragment_shipping_calculator_weight.setError("ادخل عددا صحيحا");
                         return;
                     }
                    // Math.abs sends the size of a negative entry, so a weight of -3 goes out as
                    // 3; the reply reaches getCalculatorStoreCallback, which closes the dialog.
                    authNetworkOperation.getCalculatorStore(getCalculatorStoreCallback,branchesListFromItem,branchesListToItem,Math.abs(price),Math.abs(weight));
                }
            }
        });

        return view;
    }

    /**
     * Runs when the branch list arrives: rebuilds both row lists, sets the adapters and attaches
     * the listeners that map positions to ids.
     */
    AuthOnRequestFinishedListener getBranchesCallback = new AuthOnRequestFinishedListener() {
        @Override
        public void onResponse(Object response) {
            super.onResponse(response);
            Log.e("AuthOnRequest", "callbackFinacial");
            // The cast assumes AuthNetworkOperation hands this callback a BranchesResponse.
            BranchesResponse branchesResponse = (BranchesResponse) response;

            branches = branchesResponse.getData().getBranches();
            branchesListFrom = new ArrayList<>();
            branchesListTo = new ArrayList<>();
            branchesListFrom.add(" من ");
            branchesListTo.add("الي");
            for (int i =0; i<branches.size();i++){
                branchesListFrom.add(branches.get(i).getTitle());
                branchesListTo.add(branches.get(i).getTitle());
            }
            // The from adapter disables row 0 and draws it gray in the drop-down so the hint
            // cannot be picked there.
            ArrayAdapter adapterFrom = new ArrayAdapter<String>(getContext(),android.R.layout.simple_spinner_dropdown_item,branchesListFrom){

                @Override
                public boolean isEnabled(int position) {
                    if (position==0){
                        return false;
                    }else {
                        return true;
                    }
                }

                @Override
                public View getDropDownView(int position, View convertView,
                                            ViewGroup parent) {
                    View view = super.getDropDownView(position, convertView, parent);
                    TextView tv = (TextView) view;
                    if(position == 0){
                        // Set the hint text color gray
                        tv.setTextColor(Color.GRAY);
                    }
                    else {
                        tv.setTextColor(Color.BLACK);
                    }
                    return view;
                }
            };
            // A plain adapter, so the hint row stays selectable here; picking it resets
            // branchesListToItem to -1 through the listener below.
            ArrayAdapter adapterTo = new ArrayAdapter(getContext(),android.R.layout.simple_spinner_dropdown_item,branchesListTo);
            Spinner_fragment_shipping_calculator_from.setAdapter(adapterFrom);
            Spinner_fragment_shipping_calculator_to.setAdapter(adapterTo);

            Spinner_fragment_shipping_calculator_from.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    // Position 0 is the hint and clears the choice. With branches [id 7, id 9] the
                    // rows are hint, first, second, so position 2 stores branches.get(1).getId(),
                    // which is 9.
                    if (i ==0){
                        branchesListFromItem = -1;
                    }else if (i>0){
                        branchesListFromItem = branches.get(i-1).getId();
                        Log.e("AuthOnRequest", "spinner clicked "+branchesListFromItem+branches.get(i-1).getTitle());
                    }

                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });

            Spinner_fragment_shipping_calculator_to.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    // Same mapping as the from spinner; position 0 sets -1, which the button
                    // rejects with its toast.
                    if (i ==0){
                        branchesListToItem = -1;
                    }else if (i>0){
                        branchesListToItem = branches.get(i-1).getId();

                        Log.e("AuthOnRequest", "spinner clicked "+branchesListToItem+branches.get(i-1).getTitle());

                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });
        }

        // Only logs: no adapters or listeners are set, so both ids stay -1 and each button press
        // stops at the first check.
        @Override
        public void onFailure(String messageError) {
            super.onFailure(messageError);
            Log.e("AuthOnRequest", "error" + messageError);

        }

    };

    /**
     * Dismisses the dialog on both success and failure before anything else.
     */
    AuthOnRequestFinishedListener getCalculatorStoreCallback = new AuthOnRequestFinishedListener() {
        @Override
        public void onResponse(Object response) {
            super.onResponse(response);
            progressDialog.dismiss();
            CalculatorResponse calculatorResponse = (CalculatorResponse) response;
            // When success is false the result text is left as it was.
            if (calculatorResponse.getSuccess()){
                // An empty data string means no total, so the server message is shown instead;
                // otherwise the data follows a fixed label.
                if (calculatorResponse.getData().equals("")){
                    textView_fragment_shipping_calculator_result.setText(""+calculatorResponse.getMessage());
                }else {
                    textView_fragment_shipping_calculator_result.setText("الاجمالي  "+calculatorResponse.getData());
                }

            }
        }

        @Override
        public void onFailure(String messageError) {
            super.onFailure(messageError);
            progressDialog.dismiss();
            Log.e("AuthOnRequest", "error" + messageError);

        }

    };
}
