/*
 * Event that carries a Member and a boolean action flag.
 */
package com.solsavan.event

import com.solsavan.database.table.Member

class UpdateFrequentlyContacts(val action:Boolean,val employee: Member):BaseEventBusAction()
