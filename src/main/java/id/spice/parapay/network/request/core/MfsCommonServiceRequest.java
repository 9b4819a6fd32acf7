/*
 * Common part of a core request holding transaction, assisted-transaction and source info, each
 * created up front so the getters return live objects to fill.
 */
package id.spice.parapay.network.request.core;

public class MfsCommonServiceRequest {


    private MfsTransactionInfo mfsTransactionInfo = new MfsTransactionInfo();


    private MfsAssistedTransaction mfsAssistedTransaction = new MfsAssistedTransaction();


    private MfsSourceInfo mfsSourceInfo = new MfsSourceInfo();


    public MfsTransactionInfo getMfsTransactionInfo() {
        return mfsTransactionInfo;
    }



    /**
     * Replaces the assisted part; passing null drops it from default Gson output.
     */
    public void setMfsAssistedTransaction(MfsAssistedTransaction mfsAssistedTransaction) {
        this.mfsAssistedTransaction = mfsAssistedTransaction;
    }


    public MfsSourceInfo getMfsSourceInfo() {
        return mfsSourceInfo;
    }



    /**
     * The assisted part has no toString of its own, so it prints as its class name and hash.
     */
    @Override
    public String toString() {
        return "ClassPojo [mfsTransactionInfo = " + mfsTransactionInfo + ", mfsAssistedTransaction = " + mfsAssistedTransaction + ", mfsSourceInfo = " + mfsSourceInfo + "]";
    }
}
