/*
 * Turns a wrapped server reply into its payload inside an RxJava chain. A null wrapper, or any
 * code other than CODE_OK (200), becomes an ApiException; otherwise the model data is returned.
 */
package api2;

import com.dalvivo.base_library.network.ApiException;
import com.dalvivo.base_library.network.request.NetBeanWrapper;

import io.reactivex.functions.Function;

public class HttpResultParser<T> implements Function<NetBeanWrapper<T>, T> {

    public static final String TAG = "HttpResultParser:NetBeanWrapper.getCode()";

    @Override
    public T apply(NetBeanWrapper<T> result) throws Exception {
        if (result == null) {
            throw new ApiException(ResultCodes.CODE_NONE);
        }
        // For example, code 401 with data gives ApiException(401, desc, result), so callers can
        // still read the payload; without data, only the code and desc travel with the exception.
        if (result.getCode() != ResultCodes.CODE_OK) {
            // 有数据时随异常一起抛出
            if (result.getModelData() != null) {
                throw new ApiException(result.getCode(), result.getDesc(), result);
            } else {
                throw new ApiException(result.getCode(), result.getDesc());
            }
        }
        return result.getModelData();
    }
}
