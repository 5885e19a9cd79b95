package app.network;

import app.annotations.Endpoint;
import app.annotations.NamedParam;
import retrofit2.Call;

public interface ConfigApi {
    //获取配置信息，paras：请求参数
    @Endpoint("conf/{paras}")
    Call<String> getConfig(@NamedParam("paras") String paras);
}
