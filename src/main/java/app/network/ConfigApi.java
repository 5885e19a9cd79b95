/*
 * Retrofit interface fetching configuration by substituting the request parameter into the conf
 * path.
 */
package app.network;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface ConfigApi {
    //获取配置信息，paras：请求参数
    @GET("conf/{paras}")
    Call<String> getConfig(@Path("paras") String paras);
}
