package com.melmemex.shippers.data.network;

/**
 * JSON body of update_delegate_invoice: the invoice status and the problem to set, 0 for unchanged.
 */
public class DelegateInvoiceUpdate {

    private int status_id;
    private int problem_id;

    public DelegateInvoiceUpdate(int status_id, int problem_id) {
        this.status_id = status_id;
        this.problem_id = problem_id;
    }

    public int getStatus_id() {
        return status_id;
    }

    public int getProblem_id() {
        return problem_id;
    }

}
