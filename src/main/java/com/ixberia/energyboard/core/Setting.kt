/*
 * Holds nullable configuration values, branch groups and the lowest available invoice number with
 * a Date for its status. toString renders them in a JSON-like form.
 */
package com.ixberia.energyboard.core

import com.ixberia.energyboard.core.models.Branch
import java.util.Date

class Setting {

    var MySrc: String?= null

    var ApiURL: String?= null

    var WebURL: String?= null

    var Tenant: String?= null

    var lowestAvailableInvoiceNumber: Int?= null

    var lowestAvailableInvoiceNumberStatus: Date?= null

    var overrideApiScale:String?= null;

    var displayObjectnameOnly : Boolean? = null;

    var Groups: Array<Branch>? = null


    /**
     * Every value is quoted, including numbers, booleans and nulls, so a null field appears as
     * "null" in quotes. Groups is rendered through the array's default toString, so its elements
     * are not listed.
     */
    override fun toString(): String {
        return "{" +
                "\"MySrc\": \"${MySrc}\", " +
                "\"ApiURL\": \"${ApiURL}\", " +
                "\"WebURL\": \"${WebURL}\", " +
                "\"Tenant\": \"${Tenant}\", " +
                "\"lowestAvailableInvoiceNumber\": \"${lowestAvailableInvoiceNumber}\", " +
                "\"lowestAvailableInvoiceNumberStatus\": \"${lowestAvailableInvoiceNumberStatus}\", " +
                "\"overrideApiScale\": \"${overrideApiScale}\", " +
                "\"displayObjectnameOnly\": \"${displayObjectnameOnly}\", " +
                "\"Groups\": \"${Groups}\"" +
                "}"
    }
}
