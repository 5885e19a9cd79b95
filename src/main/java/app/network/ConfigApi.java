package app.network;

import app.annotations.d_2;
import app.annotations.o_2;

public interface ConfigApi {
    //获取配置信息，paras：请求参数
    @d_2("conf/{paras}")
    o.d_2<String> getConfig(@o_2("paras") String paras);
}
