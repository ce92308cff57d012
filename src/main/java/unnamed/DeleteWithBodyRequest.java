package unnamed;

import com.obnomex.fanvalley.service.fanvalley.FanValleyHttpTask;

import org.apache.http.client.methods.HttpEntityEnclosingRequestBase;

/**
 * Apache HttpDelete cannot carry an entity, so this DELETE request is built to send a body.
 */
public class DeleteWithBodyRequest extends HttpEntityEnclosingRequestBase {
    final FanValleyHttpTask task;

    public DeleteWithBodyRequest(FanValleyHttpTask task){
        super();
        this.task = task;
    }

    public String getMethod() { return "DELETE"; }
}
