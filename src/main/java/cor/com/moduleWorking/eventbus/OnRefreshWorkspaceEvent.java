package cor.com.moduleWorking.eventbus;

import com.solsavan.controller.callback.ErrorResult;

import cor.com.moduleWorking.entitiy.FunctionGroup;

import java.util.List;

/**
 * A step of a workspace refresh: started (no arguments), succeeded (the groups), failed (the
 * error), or another named step such as "notifyItemChanged".
 */
public class OnRefreshWorkspaceEvent {

    private final String type;
    private List<FunctionGroup> functionGroup;
    private ErrorResult errorResult;

    public OnRefreshWorkspaceEvent() {
        this("START_REFRESH");
    }

    public OnRefreshWorkspaceEvent(List<FunctionGroup> functionGroup) {
        this("REFRESH_SUCCESS");
        this.functionGroup = functionGroup;
    }

    public OnRefreshWorkspaceEvent(ErrorResult errorResult) {
        this("REFRESH_FAIL");
        this.errorResult = errorResult;
    }

    public OnRefreshWorkspaceEvent(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public List<FunctionGroup> getFunctionGroup() {
        return functionGroup;
    }

    public ErrorResult getErrorResult() {
        return errorResult;
    }
}
