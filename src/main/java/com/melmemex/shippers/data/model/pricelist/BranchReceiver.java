/*
 * A Branch with no fields of its own: it has just the inherited id and title.
 */
package com.melmemex.shippers.data.model.pricelist;

import com.melmemex.shippers.data.model.branches.Branch;

public class BranchReceiver extends Branch {
}
