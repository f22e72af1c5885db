package com.sysalio.connected.internal.ui;

/**
 * Class to exchange {@link TransferData}s.
 * 
 */
public class TransferDataSynchronizer extends DataSynchronizer<TransferData> {

}
