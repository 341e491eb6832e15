/*
 * Groups a refund record, a summary and the list of receiver entries into one result object.
 */
package com.solsavan.entity;

import java.util.List;

public class MxmRedDetailsResult {
	/**
	 * These fields are package-private, so other classes in com.solsavan.entity can bypass the
	 * accessors.
	 */
	MxmRedfundEntity refund;
	/**
	 * Accessed as getSummaryDTO/setSummaryDTO, so JavaBeans introspection sees a property named
	 * summaryDTO, while field-based serializers see detail.
	 */
	MxmSummaryDtoEntity detail;
	List<MxmRedDetailsListEntity> receiverList;

	public List<MxmRedDetailsListEntity> getReceiverList() {
		return receiverList;
	}

	public void setReceiverList(List<MxmRedDetailsListEntity> receiverList) {
		this.receiverList = receiverList;
	}

	public MxmRedfundEntity getRefund() {
		return refund;
	}

	public void setRefund(MxmRedfundEntity refund) {
		this.refund = refund;
	}

	public MxmSummaryDtoEntity getSummaryDTO() {
		return detail;
	}

	public void setSummaryDTO(MxmSummaryDtoEntity detail) {
		this.detail = detail;
	}

}
