/*
 * Defines request presets: each nested class is a PubURL whose constructor sets the full address
 * (the app host joined to an API path) and the HTTP method. The host is read through AppContext
 * each time an instance is constructed, not once when the class loads, so every instance carries
 * the host current at its creation. Most paths sit under api/v4; the file-collection and
 * customer-service ones use api/v1.
 */
package com.selvono;

import com.selvono.msgsync.Http;
import com.selvono.network.entity.PubURL;

/**
 * The older app's requests, each on the app host (assets/config.xml).
 */
public class RequestConfig {

    /**
     * getAppHost strips one trailing slash and gives "" for a missing host, so this always adds
     * exactly one slash. A host of "h" or "h/" both become "h/", giving "h/api/v4/login". A
     * missing host leaves a relative "/api/v4/login". The first call also creates AppContext and
     * starts LogUtil.
     */
    private static String host() {
        return AppContext.getInstance().getAppHost() + "/";
    }

    /** Signs in to the web server (cookie of the pages). */
    public static class GetCookie extends PubURL {
        public GetCookie() {
            super(host() + "api/v4/login", Http.HTTP_TYPE.post);
        }
    }

    public static class LogOut extends PubURL {
        public LogOut() {
            // Same host and v4 prefix as GetCookie, so signing in and signing out go to one
            // server.
            super(host() + "api/v4/logout", Http.HTTP_TYPE.post);
        }
    }

    /** The employee's id is appended to url. */
    public static class LoadEmpInfo extends PubURL {
        /**
         * The address ends in "empId=", so the id completes the query string: id 42 gives
         * host/api/v4/address_book/emp_details?empId=42.
         */
        public LoadEmpInfo() {
            super(host() + "api/v4/address_book/emp_details?empId=", Http.HTTP_TYPE.get);
        }
    }

    public static class UpdateEmpInfo extends PubURL {
        public UpdateEmpInfo() {
            super(host() + "api/v4/emp/update_info", Http.HTTP_TYPE.post);
        }
    }

    public static class RemoveEmp extends PubURL {
        public RemoveEmp() {
            super(host() + "api/v4/emp/remove/org", Http.HTTP_TYPE.post);
        }
    }

    public static class UpdatePwd extends PubURL {
        public UpdatePwd() {
            super(host() + "api/v4/emp/update_pwd", Http.HTTP_TYPE.post);
        }
    }

    public static class RetrievePwd extends PubURL {
        public RetrievePwd() {
            super(host() + "api/v4/retrievePassword", Http.HTTP_TYPE.post);
        }
    }

    public static class GetCode extends PubURL {
        public GetCode() {
            super(host() + "api/v4/getCode", Http.HTTP_TYPE.post);
        }
    }

    public static class CheckCode extends PubURL {
        public CheckCode() {
            super(host() + "api/v4/checkCode", Http.HTTP_TYPE.post);
        }
    }

    public static class Register extends PubURL {
        public Register() {
            super(host() + "api/v4/register_apply", Http.HTTP_TYPE.post);
        }
    }

    public static class ClerkRegister extends PubURL {
        public ClerkRegister() {
            super(host() + "api/v4/registerClerk", Http.HTTP_TYPE.post);
        }
    }

    public static class GetChannel extends PubURL {
        public GetChannel() {
            super(host() + "api/v4/org/crm_list", Http.HTTP_TYPE.post);
        }
    }

    public static class OpinionSys extends PubURL {
        public OpinionSys() {
            // One of the GET presets; its address carries no query string here.
            super(host() + "api/v4/opinion/sys", Http.HTTP_TYPE.get);
        }
    }

    public static class LoadSoftInfo extends PubURL {
        public LoadSoftInfo() {
            super(host() + "api/v4/soft/info", Http.HTTP_TYPE.get);
        }
    }

    public static class CheckUpdate extends PubURL {
        public CheckUpdate() {
            super(host() + "api/v4/check_version", Http.HTTP_TYPE.get);
        }
    }

    /**
     * This and the next two file-collection presets use api/v1 rather than api/v4.
     */
    public static class CollectSearch extends PubURL {
        public CollectSearch() {
            super(host() + "api/v1/filecollect/list", Http.HTTP_TYPE.post);
        }
    }

    public static class CollectDel extends PubURL {
        public CollectDel() {
            super(host() + "api/v1/filecollect/delete", Http.HTTP_TYPE.post);
        }
    }

    public static class CollectSubmit extends PubURL {
        public CollectSubmit() {
            super(host() + "api/v1/filecollect/save", Http.HTTP_TYPE.post);
        }
    }

    public static class SendManagerCode extends PubURL {
        public SendManagerCode() {
            super(host() + "api/v4/emp/sendPhoneCode", Http.HTTP_TYPE.post);
        }
    }

    /**
     * Same api/v4/checkCode path and POST method as CheckCode; only the class differs.
     */
    public static class ValidateManagerCode extends PubURL {
        public ValidateManagerCode() {
            super(host() + "api/v4/checkCode", Http.HTTP_TYPE.post);
        }
    }

    public static class SetManager extends PubURL {
        public SetManager() {
            super(host() + "api/v4/emp/save/chargeEmp", Http.HTTP_TYPE.post);
        }
    }

    /** The department's id is appended to url. */
    public static class LoadDepartment extends PubURL {
        /**
         * Same pattern as LoadEmpInfo: orgId 7 gives .../org/list?orgId=7, and if nothing is
         * appended the orgId is left empty.
         */
        public LoadDepartment() {
            super(host() + "api/v4/org/list?orgId=", Http.HTTP_TYPE.get);
        }
    }

    public static class GetEmpByOrgId extends PubURL {
        public GetEmpByOrgId() {
            super(host() + "api/v4/emp/findList", Http.HTTP_TYPE.post);
        }
    }

    /**
     * Identical in address and method to GetEmpByOrgId; only the class differs.
     */
    public static class SearchEmp extends PubURL {
        public SearchEmp() {
            super(host() + "api/v4/emp/findList", Http.HTTP_TYPE.post);
        }
    }

    public static class SubscribeInfo extends PubURL {
        public SubscribeInfo() {
            super(host() + "api/v4/workspace/subscribe", Http.HTTP_TYPE.post);
        }
    }

    /**
     * Another api/v1 path among the v4 presets, sent as GET.
     */
    public static class GetJmCusSerList extends PubURL {
        public GetJmCusSerList() {
            super(host() + "api/v1/cusser/getJmCusSerList", Http.HTTP_TYPE.get);
        }
    }

    public static class GetUserInfo extends PubURL {
        public GetUserInfo() {
            super(host() + "api/v4/emp/info", Http.HTTP_TYPE.post);
        }
    }

    public static class GetWorkFuncsInfo extends PubURL {
        public GetWorkFuncsInfo() {
            super(host() + "api/v4/workspace/modules", Http.HTTP_TYPE.get);
        }
    }

    public static class GetTopDepartment extends PubURL {
        public GetTopDepartment() {
            // A GET with no query string, unlike LoadDepartment, which expects an orgId to be
            // appended.
            super(host() + "api/v4/emp/org/list", Http.HTTP_TYPE.get);
        }
    }

    public static class LoadContacts extends PubURL {
        public LoadContacts() {
            super(host() + "api/v4/address_book/list", Http.HTTP_TYPE.post);
        }
    }

    /** Confirms the sign-in of the computer whose QR code was scanned. */
    public static class QcodeScan extends PubURL {
        /**
         * The only preset that takes an argument. The scanned code goes into the inherited param
         * map after super has set the address and method.
         */
        public QcodeScan(String code) {
            super(host() + "api/v4/qrcode/scan", Http.HTTP_TYPE.post);
            param.put("code", code);
        }
    }
}
