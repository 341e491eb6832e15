/*
 * Event carrying a member id, set once in the constructor; null is not rejected.
 */
package com.solsavan.event;

public class UpdateCrmOrgEvent extends BaseEventBusAction{
    private String memberId;
    public UpdateCrmOrgEvent( String memberId){
        this.memberId = memberId;
    }

    public String getMemberId(){
        return memberId;
    }
}
