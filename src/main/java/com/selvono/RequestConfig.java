package com.selvono;

import com.selvono.network.entity.PubURL;

/**
 * The older app's requests, each on the app host (assets/config.xml).
 */
public class RequestConfig {

    private static String host() {
        return AppContext.getInstance().getAppHost() + "/";
    }

    /** Signs in to the web server (cookie of the pages). */
    public static class GetCookie extends PubURL {
        public GetCookie() {
            super(host() + "api/v4/login", "POST");
        }
    }

    public static class LogOut extends PubURL {
        public LogOut() {
            super(host() + "api/v4/logout", "POST");
        }
    }

    /** The employee's id is appended to url. */
    public static class LoadEmpInfo extends PubURL {
        public LoadEmpInfo() {
            super(host() + "api/v4/address_book/emp_details?empId=", "GET");
        }
    }

    public static class UpdateEmpInfo extends PubURL {
        public UpdateEmpInfo() {
            super(host() + "api/v4/emp/update_info", "POST");
        }
    }

    public static class RemoveEmp extends PubURL {
        public RemoveEmp() {
            super(host() + "api/v4/emp/remove/org", "POST");
        }
    }

    public static class UpdatePwd extends PubURL {
        public UpdatePwd() {
            super(host() + "api/v4/emp/update_pwd", "POST");
        }
    }

    public static class RetrievePwd extends PubURL {
        public RetrievePwd() {
            super(host() + "api/v4/retrievePassword", "POST");
        }
    }

    public static class GetCode extends PubURL {
        public GetCode() {
            super(host() + "api/v4/getCode", "POST");
        }
    }

    public static class CheckCode extends PubURL {
        public CheckCode() {
            super(host() + "api/v4/checkCode", "POST");
        }
    }

    public static class Register extends PubURL {
        public Register() {
            super(host() + "api/v4/register_apply", "POST");
        }
    }

    public static class ClerkRegister extends PubURL {
        public ClerkRegister() {
            super(host() + "api/v4/registerClerk", "POST");
        }
    }

    public static class GetChannel extends PubURL {
        public GetChannel() {
            super(host() + "api/v4/org/crm_list", "POST");
        }
    }

    public static class OpinionSys extends PubURL {
        public OpinionSys() {
            super(host() + "api/v4/opinion/sys", "GET");
        }
    }

    public static class LoadSoftInfo extends PubURL {
        public LoadSoftInfo() {
            super(host() + "api/v4/soft/info", "GET");
        }
    }

    public static class CheckUpdate extends PubURL {
        public CheckUpdate() {
            super(host() + "api/v4/check_version", "GET");
        }
    }

    public static class CollectSearch extends PubURL {
        public CollectSearch() {
            super(host() + "api/v1/filecollect/list", "POST");
        }
    }

    public static class CollectDel extends PubURL {
        public CollectDel() {
            super(host() + "api/v1/filecollect/delete", "POST");
        }
    }

    public static class CollectSubmit extends PubURL {
        public CollectSubmit() {
            super(host() + "api/v1/filecollect/save", "POST");
        }
    }

    public static class SendManagerCode extends PubURL {
        public SendManagerCode() {
            super(host() + "api/v4/emp/sendPhoneCode", "POST");
        }
    }

    public static class ValidateManagerCode extends PubURL {
        public ValidateManagerCode() {
            super(host() + "api/v4/checkCode", "POST");
        }
    }

    public static class SetManager extends PubURL {
        public SetManager() {
            super(host() + "api/v4/emp/save/chargeEmp", "POST");
        }
    }

    /** The department's id is appended to url. */
    public static class LoadDepartment extends PubURL {
        public LoadDepartment() {
            super(host() + "api/v4/org/list?orgId=", "GET");
        }
    }

    public static class GetEmpByOrgId extends PubURL {
        public GetEmpByOrgId() {
            super(host() + "api/v4/emp/findList", "POST");
        }
    }

    public static class SearchEmp extends PubURL {
        public SearchEmp() {
            super(host() + "api/v4/emp/findList", "POST");
        }
    }

    public static class SubscribeInfo extends PubURL {
        public SubscribeInfo() {
            super(host() + "api/v4/workspace/subscribe", "POST");
        }
    }

    public static class GetJmCusSerList extends PubURL {
        public GetJmCusSerList() {
            super(host() + "api/v1/cusser/getJmCusSerList", "GET");
        }
    }

    public static class GetUserInfo extends PubURL {
        public GetUserInfo() {
            super(host() + "api/v4/emp/info", "POST");
        }
    }

    public static class GetWorkFuncsInfo extends PubURL {
        public GetWorkFuncsInfo() {
            super(host() + "api/v4/workspace/modules", "GET");
        }
    }

    public static class GetTopDepartment extends PubURL {
        public GetTopDepartment() {
            super(host() + "api/v4/emp/org/list", "GET");
        }
    }

    public static class LoadContacts extends PubURL {
        public LoadContacts() {
            super(host() + "api/v4/address_book/list", "POST");
        }
    }

    /** Confirms the sign-in of the computer whose QR code was scanned. */
    public static class QcodeScan extends PubURL {
        public QcodeScan(String code) {
            super(host() + "api/v4/qrcode/scan", "POST");
            param.put("code", code);
        }
    }
}
