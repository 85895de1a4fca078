// Stand-in for Youzan SDK's TradePayFinishedModel (not served): the end of a shop payment.
// Payments answer unpaid here: a model says paid only when a test's own call built it so.
package com.youzan.androidsdk.model.trade;

public class TradePayFinishedModel {

    private final String tid;
    private final boolean paid;

    public TradePayFinishedModel(String tid, boolean paid) {
        this.tid = tid;
        this.paid = paid;
    }

    public String getTid() {
        return tid;
    }

    public boolean isPaid() {
        return paid;
    }
}
