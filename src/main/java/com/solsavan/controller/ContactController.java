/*
 * Loads contacts, organizations and CRM data from the server and keeps the local member table in
 * step with it. Each request is a RestTask whose doInBackground makes a blocking call through
 * SyncSelvonoCallback, keeps any non-null body with setmTag and returns the call's error result;
 * the public methods attach a handler that forwards the outcome to the caller's callback and then
 * call execute. Member sync in getAllMember has an order: cached rows from the database first,
 * then the count of changes since the time stored under "alterantEmployeeListTime", then paged
 * downloads that are merged into the database, and the stored time moves forward last. The
 * database manager and the API service are shared by all methods, and state that lasts between
 * calls lives in SharedPrefsHelper keys.
 */
package com.solsavan.controller;

import android.text.TextUtils;

import com.lorrilin.router.RouterCallback;
import com.solsavan.controller.callback.SelvonoCallback;
import com.solsavan.controller.callback.ErrorResult;
import com.solsavan.controller.callback.SyncSelvonoCallback;
import com.solsavan.controller.callback.XCacheCallback;
import com.solsavan.controller.callback.XCallback;
import com.solsavan.database.table.Member;
import com.solsavan.database.table.Organization;
import com.solsavan.engine.LogicEngine;
import com.solsavan.entity.GetOrgResult;
import com.solsavan.entity.JMCrmResult;
import com.solsavan.entity.JMGetCrmListEntity;
import com.solsavan.entity.JMLeaveCrmOrgEntity;
import com.solsavan.entity.JMLeaveCrmOrgResult;
import com.solsavan.entity.MemberListInfo;
import com.solsavan.entity.MxmAddressBookListEntity;
import com.solsavan.entity.MxmAddressBookListResult;
import com.solsavan.entity.MxmAddressBookListSizeEntity;
import com.solsavan.entity.MxmLoadCloudMemberResult;
import com.solsavan.entity.MxmLoadMemberEntity;
import com.solsavan.entity.MxmLoadMemberResult;
import com.solsavan.entity.MxmPagingEntity;
import com.solsavan.entity.MxmUpateEmpHeadsEntity;
import com.solsavan.entity.MxmUpateEmpHeadsResult;

import cor.com.module.AsyncUtil.AsyncProcess;
import cor.com.module.AsyncUtil.Marker;
import cor.com.module.AsyncUtil.RestTask;
import cor.com.module.util.SharedPrefsHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.async.AsyncOperation;
import org.greenrobot.greendao.async.AsyncOperationListener;
import org.greenrobot.greendao.async.AsyncSession;

public class ContactController extends BusinessController {

    /**
     * Page size for every paged request here, and the divisor used to work out how many pages the
     * member sync asks for.
     */
    private final int LOAD_CONTACT_SIZE = 1000;


    protected ContactController(BusinessController task) {
        super(task);
    }


    /**
     * A null or empty id returns null without touching the database; any other id is looked up
     * only in the local table, with no network call.
     */
    public Member getMember(String id) {
        if (id == null || id.isEmpty()) {
            return null;
        }
        return this.mXDbManager.queryMember(id);
    }

    /**
     * The callback may be null, in which case the request still runs and its result is dropped.
     */
    public void getOrgList(MxmLoadMemberEntity entity, final XCallback<MxmLoadMemberResult, ErrorResult> callback) {
        getOrgListTask(entity, new BusinessControllerHandler<MxmLoadMemberResult>() {
            @Override
            public void onSuccess(MxmLoadMemberResult value, ErrorResult error) {
                if (callback != null)
                    callback.onSuccess(value);
            }

            @Override
            public void onFail(ErrorResult errorResult) {
                if (callback != null)
                    callback.onFail(errorResult);
            }
        }).execute();
    }

    /**
     * Returns an unstarted task, so the caller must call execute. The parsed body is kept only
     * when it is non-null, and the returned error result is what the listener is given.
     */
    private RestTask<MxmLoadMemberResult, ErrorResult> getOrgListTask(final MxmLoadMemberEntity entity, RestTask.TaskListener<RestTask<MxmLoadMemberResult, ErrorResult>, ErrorResult> listener) {
        return new RestTask<MxmLoadMemberResult, ErrorResult>(listener) {
            @Override
            protected ErrorResult doInBackground(Void... voids) {
                SyncSelvonoCallback<MxmLoadMemberResult> callback = new SyncSelvonoCallback<>();
                MxmLoadMemberResult data = callback.execute(mMxmApiService.getOrgList(entity));
                if (data != null) {
                    setmTag(data);
                }
                return callback.getErrorResult();
            }
        };
    }


    /**
     * Unlike getOrgList, a missing body or a body with a null list is turned into a CODE_NO_DATA
     * failure, so onSuccess only ever sees a result whose list is non-null.
     */
    public void getCloudList(MxmLoadMemberEntity orgId, final XCallback<MxmLoadCloudMemberResult, ErrorResult> callback) {
        getCloudListTask(orgId, new BusinessControllerHandler<MxmLoadCloudMemberResult>() {
            @Override
            public void onSuccess(MxmLoadCloudMemberResult value, ErrorResult error) {
                if (callback != null) {
                    if (value == null) {
                        callback.onFail(ErrorResult.error(ErrorResult.CODE_NO_DATA));
                        return;
                    }
                    if (value.getList() == null) {
                        callback.onFail(ErrorResult.error(ErrorResult.CODE_NO_DATA));
                        return;
                    }
                    callback.onSuccess(value);
                }
            }

            @Override
            public void onFail(ErrorResult errorResult) {
                if (callback != null)
                    callback.onFail(errorResult);
            }
        }).execute();
    }

    private RestTask<MxmLoadCloudMemberResult, ErrorResult> getCloudListTask(final MxmLoadMemberEntity entity, RestTask.TaskListener<RestTask<MxmLoadCloudMemberResult, ErrorResult>, ErrorResult> listener) {
        return new RestTask<MxmLoadCloudMemberResult, ErrorResult>(listener) {
            @Override
            protected ErrorResult doInBackground(Void... voids) {
                SyncSelvonoCallback<MxmLoadCloudMemberResult> callback = new SyncSelvonoCallback<>();
                MxmLoadCloudMemberResult data = callback.execute(mMxmApiService.getCloudList(entity));
                if (data != null) {
                    setmTag(data);
                }
                return callback.getErrorResult();
            }
        };
    }


    /**
     * Builds the top of the tree from the server's level with org id "0", first page only, at most
     * 1000 entries. Any failure is reported as CODE_NO_DATA rather than the server's own error.
     */
    public void getRootOrganization(final String companyName, final XCallback<GetOrgResult, ErrorResult> callback) {
        MxmLoadMemberEntity entity = new MxmLoadMemberEntity();
        entity.setOrgId("0");
        entity.setPage(1);
        entity.setLimit(LOAD_CONTACT_SIZE);
        getOrgList(entity, new XCallback<MxmLoadMemberResult, ErrorResult>() {
            @Override
            public void onSuccess(MxmLoadMemberResult value) {
                if (value == null) {
                    callback.onFail(ErrorResult.error(ErrorResult.CODE_NO_DATA));
                    return;
                }
                List<Organization> orgs = value.getOrgList();
                // Children of the root get the empty string as parent id, matching the empty id
                // given to the root below.
                if (orgs != null) {
                    for (Organization org : orgs) {
                        org.setParentId("");
                    }
                }
                // A stored root record is reused if one exists, but its id, name, members and
                // children are all overwritten here. Members are always an empty list, so the root
                // carries only child organizations.
                Organization dbOrg = mXDbManager.queryOrganization("");
                if (dbOrg == null) {
                    dbOrg = new Organization();
                }
                dbOrg.setId("");
                dbOrg.setName(companyName);
                dbOrg.setMembers(new ArrayList<Member>());
                dbOrg.setChildrenOrg(orgs);
                if (callback != null)
                    callback.onSuccess(new GetOrgResult(0, dbOrg));
            }

            @Override
            public void onFail(ErrorResult errorResult) {
                callback.onFail(ErrorResult.error(ErrorResult.CODE_NO_DATA));
            }
        });
    }


    /**
     * Two results reach the callback: onLoaderCache with whatever is already in the local table,
     * and later onSuccess or onFail from the network sync. Without a callback the cache read is
     * skipped, but the sync still runs.
     */
    public void getAllMember(final XCacheCallback<MemberListInfo> callback) {
        if (callback != null) {
            // The greenDAO async session runs the query off the calling thread, and the listener
            // gets the result list from the finished operation.
            AsyncSession session = mXDbManager.getmDaoSession().startAsyncSession();
            session.setListener(new AsyncOperationListener() {
                @Override
                public void onAsyncOperationCompleted(AsyncOperation operation) {
                    MemberListInfo info = new MemberListInfo();
                    info.setAllMember((List<Member>) operation.getResult());
                    callback.onLoaderCache(info);
                }
            });
            session.queryList(mXDbManager.getAllMemberQuery());
        }

        // Reads 0 when no sync has stored a time yet; the same key is written by allTaskComplete
        // in getEmployees.
        final long lastUpdateTime = SharedPrefsHelper.get("alterantEmployeeListTime", Long.valueOf(0L)).longValue();
        loadContactSize(lastUpdateTime, callback);
    }


    /**
     * The returned department always has non-null child and member lists: a missing list becomes
     * empty. Each child gets orgId as its parent id, and the name is set only when orgName is
     * non-empty. Errors are passed on unchanged, unlike getRootOrganization.
     */
    public void getDepartment(final String orgId, final String orgName, final XCallback<GetOrgResult, ErrorResult> callback) {
        MxmLoadMemberEntity entity = new MxmLoadMemberEntity();
        entity.setOrgId(orgId);
        entity.setPage(1);
        entity.setLimit(LOAD_CONTACT_SIZE);
        getOrgList(entity, new XCallback<MxmLoadMemberResult, ErrorResult>() {
            @Override
            public void onSuccess(MxmLoadMemberResult value) {
                if (value == null) {
                    callback.onFail(ErrorResult.error(ErrorResult.CODE_NO_DATA));
                    return;
                }
                List<Organization> orgs = value.getOrgList();
                if (orgs == null) {
                    orgs = new ArrayList<>();
                }
                for (Organization org : orgs) {
                    org.setParentId(orgId);
                }

                List<Member> members = value.getEmpList();
                if (members == null) {
                    members = new ArrayList<>();
                }

                if (callback != null) {
                    Organization org = new Organization();
                    org.setId(orgId);
                    if (!TextUtils.isEmpty(orgName)) {
                        org.setName(orgName);
                    }
                    org.setChildrenOrg(orgs);
                    org.setMembers(members);

                    // The count comes from the server's empSize, not from the size of the member
                    // list, so it can exceed the 1000 members one page returns.
                    callback.onSuccess(new GetOrgResult(value.getEmpSize(), org));
                }
            }

            @Override
            public void onFail(ErrorResult errorResult) {
                callback.onFail(errorResult);
            }
        });
    }


    /**
     * First step of the sync: asks how many members changed since lastUpdateTime, then hands that
     * count to getEmployees, which decides the number of pages.
     */
    private void loadContactSize(final long lastUpdateTime, final XCacheCallback<MemberListInfo> callback) {
        MxmAddressBookListSizeEntity entity = new MxmAddressBookListSizeEntity();
        entity.setLastUpdateTime(lastUpdateTime);
        getLoadContactSizeTask(entity, new BusinessControllerHandler<Integer>() {

            @Override
            public void onSuccess(Integer value, ErrorResult error) {
                // Only CODE_SUCCESS continues into the paged download. Any other code goes to
                // onFail, even though this is the success path.
                if (error.getCode() != ErrorResult.CODE_SUCCESS) {
                    callback.onFail(error);
                } else {
                    getEmployees(lastUpdateTime, value, callback);
                }
            }

            @Override
            public void onFail(ErrorResult errorResult) {
                callback.onFail(errorResult);
            }
        }).execute();
    }

    /**
     * The body is the change count, boxed; it is tagged only when the call returned one.
     */
    private RestTask<Integer, ErrorResult> getLoadContactSizeTask(final MxmAddressBookListSizeEntity entity, RestTask.TaskListener<RestTask<Integer, ErrorResult>, ErrorResult> listener) {
        return new RestTask<Integer, ErrorResult>(listener) {

            @Override
            protected ErrorResult doInBackground(Void... params) {
                SyncSelvonoCallback<Integer> callback = new SyncSelvonoCallback<>();
                Integer data = callback.execute(mMxmApiService.getContactSize(entity));
                if (data != null) {
                    setmTag(data);
                }
                return callback.getErrorResult();
            }
        };
    }


    /**
     * Sends the stored "lastTime" (0 if never set) and the current user's id. On success it stores
     * the server's new time and, for each non-empty id in either list, writes the current time in
     * milliseconds under the id plus a suffix, such as "42GlideSign" for employee 42 or
     * "42GroupGlideSign" for group 42.
     */
    public void upDateUserHeads(final RouterCallback callback) {
        long lastTime = SharedPrefsHelper.get("lastTime", Long.valueOf(0L)).longValue();
        MxmUpateEmpHeadsEntity entity = new MxmUpateEmpHeadsEntity();
        entity.setLastUpdateTime(lastTime);
        entity.setEmpId(LogicEngine.getInstance().getUser().getId());
        mMxmApiService.upateEmpHeads(entity).enqueue(new SelvonoCallback<MxmUpateEmpHeadsResult>() {
            @Override
            public void onSuccess(MxmUpateEmpHeadsResult value) {
                if (value == null) {
                    // An empty body still reports code 0, as success does, but leaves "lastTime"
                    // unchanged.
                    callback.callback(new RouterCallback.Result(0, "", ""));
                    return;
                }
                SharedPrefsHelper.put("lastTime", Long.valueOf(value.getLastTime()));
                List<String> updateList = value.getUpdateList();
                List<String> groupList = value.getGroupList();
                if (updateList != null) {
                    for (String eId : updateList) {
                        if (TextUtils.isEmpty(eId)) {
                            continue;
                        }
                        SharedPrefsHelper.put(String.format("%s%s", eId, "GlideSign"), String.valueOf(System.currentTimeMillis()));
                    }
                }

                if (groupList != null) {
                    for (String eId : groupList) {
                        if (TextUtils.isEmpty(eId)) {
                            continue;
                        }
                        SharedPrefsHelper.put(String.format("%s%s", eId, "GroupGlideSign"), String.valueOf(System.currentTimeMillis()));
                    }
                }
                callback.callback(new RouterCallback.Result(0, "", ""));
            }

            @Override
            public void onFailed(ErrorResult errorResult) {
                // Code 1 is the only outcome that tells the caller the request failed.
                callback.callback(new RouterCallback.Result(1, "", ""));
            }
        });
    }

    /**
     * size is the server's change count. Zero skips the network and returns the local table at
     * once; otherwise one task per page is queued and the callback fires only from
     * allTaskComplete.
     */
    private void getEmployees(final long lastUpdateTime, final int size, final XCacheCallback<MemberListInfo> callback) {

        if (size == 0) {
            MemberListInfo info = new MemberListInfo();
            info.setAllMember(mXDbManager.queryAllMemberList());
            callback.onSuccess(info);
            return;
        }
        // The per-task hook is empty; all handling waits until every page has finished.
        AsyncProcess<RestTask<MxmAddressBookListResult, Boolean>> asyncProcess = new AsyncProcess<>(new AsyncProcess.IAsyncTaskCallback<RestTask<MxmAddressBookListResult, Boolean>>() {
            @Override
            public void oneTaskComplete(RestTask<MxmAddressBookListResult, Boolean> task, boolean isInterrupt) {
            }

            @Override
            public void allTaskComplete(List<Marker.Mark<RestTask<MxmAddressBookListResult, Boolean>>> tasks, boolean isInterrupt) {
                // The stored sync time advances only when every page was downloaded and merged, so
                // the changes of a failed page are fetched again on the next sync. Pages may finish
                // in any order; the latest time of all pages is kept, and the stored time only ever
                // moves forward.
                if (!isInterrupt) {
                    long storedTime = SharedPrefsHelper.get("alterantEmployeeListTime", Long.valueOf(0L)).longValue();
                    for (Marker.Mark<RestTask<MxmAddressBookListResult, Boolean>> mark : tasks) {
                        storedTime = Math.max(storedTime, mark.getItem().getmTag().getLastUpdateTime());
                    }
                    SharedPrefsHelper.put("alterantEmployeeListTime", Long.valueOf(storedTime));
                }
                // The caller gets the full local table whether or not the sync was interrupted, so
                // a failed sync still returns the members merged so far.
                MemberListInfo info = new MemberListInfo();
                info.setAllMember(mXDbManager.queryAllMemberList());
                callback.onSuccess(info);
            }
        });

        double total = 1.0;
        if (size >= LOAD_CONTACT_SIZE) {
            // Pages are 1-based and a nonzero size requests at least one page. For a size of 2500
            // this gives ceil(2500 / 1000) = 3 pages (1, 2, 3). Any size from 1 to 999 keeps total
            // at 1.
            total = Math.ceil(size / (double) LOAD_CONTACT_SIZE); //获取分页请求次数
        }
        // Pages run from 1 to total inclusive; the int counter is compared with the double total,
        // which is always a whole number here.
        for (int i = 1; i <= total; i++) {
            MxmAddressBookListEntity entity = new MxmAddressBookListEntity();
            entity.setLastUpdateTime(lastUpdateTime);
            entity.setLimit(LOAD_CONTACT_SIZE);
            entity.setPage(i);
            RestTask<MxmAddressBookListResult, Boolean> task = getContactTask(entity, asyncProcess);
            asyncProcess.addTask(task);
        }
        // Each task was built with asyncProcess as its listener, which is how the process learns
        // that a page has finished.
        asyncProcess.executeAll();
    }


    /**
     * Asks for one page of up to 1000 frequent contacts. A null list is sent to onFail with the
     * error as the handler gave it, while an empty list counts as success.
     */
    public void getFrequentContacts(int page, final XCallback<List<Member>, ErrorResult> callback) {
        MxmPagingEntity entity = new MxmPagingEntity();
        entity.setPage(page);
        entity.setLimit(LOAD_CONTACT_SIZE);

        getFrequentContactsTask(entity, new BusinessControllerHandler<List<Member>>() {
            @Override
            public void onSuccess(List<Member> members, ErrorResult error) {
                if (members == null) {
                    callback.onFail(error);
                    return;
                }
                callback.onSuccess(members);
            }

            @Override
            public void onFail(ErrorResult errorResult) {
                callback.onFail(errorResult);
            }
        }).execute();

    }

    /**
     * orgName is compared with "0" only to pick a constructor: a match uses the one-argument form,
     * and anything else, null included, uses the form with false.
     */
    public void getCrmList(String orgId, String orgName, final XCallback<JMCrmResult, ErrorResult> callback) {

        JMGetCrmListEntity requestEntity = null;
        if ("0".equals(orgName)) {
            requestEntity = new JMGetCrmListEntity(orgId);
        } else {
            requestEntity = new JMGetCrmListEntity(orgId, false);
        }

        getCrmListTask(requestEntity, new BusinessControllerHandler<JMCrmResult>() {
            @Override
            public void onSuccess(JMCrmResult value, ErrorResult error) {
                // The value is passed on without a null check, unlike getCloudList.
                callback.onSuccess(value);
            }

            @Override
            public void onFail(ErrorResult errorResult) {
                callback.onFail(errorResult);
            }
        }).execute();

    }

    /**
     * Delegates to the private overload of the same name, which is chosen by the handler argument
     * and builds the task.
     */
    public void leaveCrmOrg(JMLeaveCrmOrgEntity entity, final XCallback<JMLeaveCrmOrgResult, ErrorResult> callback) {

        leaveCrmOrg(entity, new BusinessControllerHandler<JMLeaveCrmOrgResult>() {

            @Override
            public void onSuccess(JMLeaveCrmOrgResult value, ErrorResult error) {
                callback.onSuccess(value);
            }

            @Override
            public void onFail(ErrorResult errorResult) {
                callback.onFail(errorResult);
            }

        }).execute();
    }

    private RestTask<JMCrmResult, ErrorResult> getCrmListTask(final JMGetCrmListEntity jmGetCrmListEntity, RestTask.TaskListener<RestTask<JMCrmResult, ErrorResult>, ErrorResult> listener) {
        return new RestTask<JMCrmResult, ErrorResult>(listener) {
            @Override
            protected ErrorResult doInBackground(Void... params) {
                SyncSelvonoCallback<JMCrmResult> callback = new SyncSelvonoCallback<>();
                JMCrmResult data = callback.execute(mMxmApiService.getCrmList(jmGetCrmListEntity));
                if (data != null) {
                    setmTag(data);
                }
                return callback.getErrorResult();
            }
        };

    }

    /**
     * Same pattern as the other task builders: a blocking call, the body kept when present, and
     * the error result returned to the listener.
     */
    private RestTask<JMLeaveCrmOrgResult, ErrorResult> leaveCrmOrg(final JMLeaveCrmOrgEntity jmLeaveCrmOrgEntity, RestTask.TaskListener<RestTask<JMLeaveCrmOrgResult, ErrorResult>, ErrorResult> listener) {
        return new RestTask<JMLeaveCrmOrgResult, ErrorResult>(listener) {

            @Override
            protected ErrorResult doInBackground(Void... params) {
                SyncSelvonoCallback<JMLeaveCrmOrgResult> callback = new SyncSelvonoCallback<>();
                JMLeaveCrmOrgResult data = callback.execute(mMxmApiService.leaveCrmOrg(jmLeaveCrmOrgEntity));
                if (data != null) {
                    setmTag(data);
                }
                return callback.getErrorResult();
            }
        };
    }


    private RestTask<List<Member>, ErrorResult> getFrequentContactsTask(final MxmPagingEntity entity, RestTask.TaskListener<RestTask<List<Member>, ErrorResult>, ErrorResult> listener) {
        return new RestTask<List<Member>, ErrorResult>(listener) {
            @Override
            protected ErrorResult doInBackground(Void... params) {
                SyncSelvonoCallback<List<Member>> callback = new SyncSelvonoCallback<>();
                List<Member> data = callback.execute(mMxmApiService.getFrequentContacts(entity));
                if (data != null) {
                    setmTag(data);
                }
                return callback.getErrorResult();
            }
        };
    }


    /**
     * Unlike the other tasks, this one reports a Boolean, true only when the page was both fetched
     * and merged, since the listener here is the AsyncProcess rather than a handler.
     */
    private RestTask<MxmAddressBookListResult, Boolean> getContactTask(final MxmAddressBookListEntity mxmAddressBookListEntity, final RestTask.TaskListener<RestTask<MxmAddressBookListResult, Boolean>, Boolean> taskTaskListener) {
        return new RestTask<MxmAddressBookListResult, Boolean>(taskTaskListener) {

            @Override
            protected Boolean doInBackground(Void... params) {
                SyncSelvonoCallback<MxmAddressBookListResult> selvonoCallback = new SyncSelvonoCallback<>();
                MxmAddressBookListResult data = selvonoCallback.execute(mMxmApiService.getContactList(mxmAddressBookListEntity));
                boolean merged;
                if (data == null) {
                    // A page with no body returns false before any tag is set, so that task has no
                    // result for allTaskComplete to read.
                    return false;
                } else {
                    List<String> deleteList = data.getDeleteList();
                    List<Member> updateList = data.getUpdateList();
                    // The page succeeds only when both the delete and the insert report success. A
                    // page that fails to merge fails the process, which then keeps the stored sync
                    // time (see allTaskComplete in getEmployees), so it gets fetched again on the
                    // next sync.
                    merged = mXDbManager.deleteMemberByIds(deleteList) && mXDbManager.insertMemberList(updateList);
                }
                // The tag is set even when the merge failed; allTaskComplete only reads it after a
                // run in which no task failed.
                setmTag(data);
                return merged;
            }

        };
    }
}
