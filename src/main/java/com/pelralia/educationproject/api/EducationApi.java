package com.pelralia.educationproject.api;

import d.a.b0;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * 接口列表
 */
public interface EducationApi {
    //---------------------------------------------------------------------------------学员端---------------------------------------------------------------------------------
    /**
     * 获取验证码
     */
    @POST("Student/SendCode")
    b0<String> sendStudentCode(@Body RequestBody body);

    /**
     * 注册学员
     */
    @POST("Student/AppRegisterStudent")
    b0<String> registerStudent(@Body RequestBody body);

    /**
     * 登录
     */
    @POST("Student/AppLogin")
    b0<String> loginStudent(@Body RequestBody body);

    /**
     * 忘记密码修改密码
     */
    @POST("Student/ModifyPwdByPhoneVerify")
    b0<String> modifyPwdByPhoneVerify(@Body RequestBody body);

    /**
     * 查询学员信息（个人信息）
     */
    @POST("Student/StudentGetDetail")
    b0<String> getStudentDetail(@Body RequestBody body);

    /**
     * 修改学员信息
     */
    @POST("Student/UpdateStudentInfo")
    b0<String> updateStudentInfo(@Body RequestBody body);

    /**
     * 修改学员（BY）信息
     */
    @POST("Student/UpdateStudentInfo")
    Call<ResponseBody> updateStudentInfoCall(@Body RequestBody body);

    /**
     * 获取钱包日志
     */
    @POST("Order/GetWalletLogGrid")
    b0<String> getWalletLogGrid(@Body RequestBody body);

    /**
     * 获取钱包订单
     */
    @POST("Order/GetWalletOrderGrid")
    b0<String> getWalletOrderGrid(@Body RequestBody body);

    /**
     * 查询订单列表--已购买  原接口
     */
    @POST("Order/GetMyOrder")
    b0<String> getMyOrder(@Body RequestBody body);

    /**
     * 查询学员订单列表
     */
    @POST("Order/StudentGetOrders")
    b0<String> getStudentOrders(@Body RequestBody body);

    /**
     * 查看学员账号信息
     */
    @POST("Order/GetXueYuangWalletInfo")
    b0<String> getXueYuanWalletInfo(@Body RequestBody body);

    /**
     * 获取出卷订单
     * @param body
     * @return
     */
    @POST("Order/AppPaperCreateOrderList")
    Call<ResponseBody> getPaperCreateOrderCall(@Body RequestBody body);
    /**
     * 获取出卷订单
     * @param body
     * @return
     */
    @POST("Order/AppPaperCreateOrderList")
    b0<String> getPaperCreateOrderList(@Body RequestBody body);

    /**
     * 查询优惠券列表
     */
    @POST("Student/StudentGetCoupons")
    b0<String> getStudentCoupons(@Body RequestBody body);

    /**
     * 获取充值横幅列表
     */
    @POST("Order/GetGifProductList")
    b0<String> getGifProductList(@Body RequestBody body);

    /**
     * 获取聊天会话签名
     */
    @POST("Student/AddThirdKey")
    b0<String> addThirdKey(@Body RequestBody body);

    /**
     * 意见反馈
     * @return
     */
    @POST("Student/AddFeedBackInfo")
    Call<ResponseBody> addFeedBackInfo(@Body RequestBody body);

    /**
     * 检查充值是否成功
     */
    @POST("Order/IsChargSuccess")
    Call<ResponseBody> checkChargeSuccessCall(@Query("para") String params, @Body RequestBody body);

    /**
     * 获取学员广播列表
     */
    @POST("Student/GetBroadcast")
    b0<String> getStudentBroadcast(@Body RequestBody body);

    /**
     * 学员广播列表更新变更状态
     */
    @POST("Broadcast/UpdateXueYuanBroadcast")
    b0<String> updateXueYuanBroadcast(@Body RequestBody body);

    /**
     * 学员是否有未读广播
     */
    @POST("Student/AppGetBroadcastTopSum")
    b0<String> getStudentBroadcastTopSum(@Body RequestBody body);

    /**
     * 获取学员导航
     */
    @POST("Order/AppGetNavigatorData")
    b0<String> getNavigatorData(@Body RequestBody body);

    /**
     * 获取行政班级Combobox列表
     */
    @POST("Order/GetClassCombobox")
    b0<String> getClassCombobox(@Body RequestBody body);

    /**
     * 检查优惠码是否存在
     */
    @POST("Order/GetCouponCode")
    b0<String> getCouponCode(@Body RequestBody body);

    /**
     * 获取学员已购买出卷和智能评测列表
     */
    @POST("Order/GetStudentDropDown")
    b0<String> getStudentDropDown(@Body RequestBody body);

    //---------------------------------------------------------------------------------学员第三版---------------------------------------------------------------------------------
    /**
     * 是否需要显示广播
     */
    @POST("Broadcast/AppGetBroadcastTopSum")
    b0<String> getAppGetBroadcastTopSum(@Body RequestBody body);

    //---------------------------------------------------------------------------------系统---------------------------------------------------------------------------------
    /**
     * 根据键获取系统信息
     */
    @POST("Common/GetSystemInfoByKey")
    b0<String> getSystemInfoByKey(@Body RequestBody body);

    /**
     * 获取系统模块标题
     */
    @POST("Common/GetSystemModelTite")
    b0<String> getSystemModelTitle(@Body RequestBody body);

    /**
     * 获取课程答疑列表
     */
    @POST("Course/GetCourseQA")
    b0<String> getCourseQa(@Body RequestBody body);

    /**
     * 添加课程学习流水
     */
    @POST("Course/AddBzsXueyuanCourseStudyHistory")
    b0<String> addCourseStudyHistory(@Body RequestBody body);
    /**
     * 添加课程学习进度
     */
    @POST("Course/AddXueyuanCourseProcess")
    b0<String> addCourseProcess(@Body RequestBody body);

    /**
     * 提交课程学习笔记
     */
    @POST("Course/SubmitCourseStudyNote")
    b0<String> submitCourseStudyNote(@Body RequestBody body);

    /**
     * 获取课程学习笔记列表
     */
    @POST("Course/GetCourseStudyNoteList")
    b0<String> getCourseStudyNoteList(@Body RequestBody body);

    /**
     * 删除我的笔记
     */
    @POST("Course/DeleteCourseStudyNote")
    b0<String> deleteCourseStudyNote(@Body RequestBody body);

    /**
     * 提交课程问答
     */
    @POST("Course/AskCourseQuestion")
    b0<String> askCourseQuestion(@Body RequestBody body);

    /**
     * 回复学员课程问答
     */
    @POST("Course/ReplyCourseQuestion ")
    b0<String> replyCourseQuestion(@Body RequestBody body);

    /**
     * 获取历史记录（收藏的答案）
     */
    @POST("PaperSubmitHistory/GetFavoriteQuestion")
    b0<String> getFavoriteQuestion(@Body RequestBody body);

    /**
     * 获取历史记录（我的错题）request
     */
    @POST("PaperSubmitHistory/GetZNSubmitHistoryList")
    b0<String> getZnSubmitHistoryList(@Body RequestBody body);

    /**
     * 查看错题
     */
    @POST("PaperSubmitHistory/GetErrorQuestion")
    b0<String> getErrorQuestion(@Body RequestBody body);

    /**
     * 清空错题
     */
    @POST("PaperSubmitHistory/ClearErrorQuestion")
    b0<String> clearErrorQuestion(@Body RequestBody body);

    /**
     * 获取历史记录（得分成绩）request
     */
    @POST("PaperSubmitHistory/GetErrorQuestionList")
    b0<String> getErrorQuestionList(@Body RequestBody body);

    /**
     * 保存收藏答案
     */
    @POST("PaperSubmitHistory/SaveFavoriteQuestion")
    b0<String> saveFavoriteQuestion(@Body RequestBody body);

    /**
     * 清空收藏答案
     */
    @POST("PaperSubmitHistory/ClearFavoriteQuestion")
    b0<String> clearFavoriteQuestion(@Body RequestBody body);

    /**
     * 历史记录（成绩，得分成绩）request
     */
    @POST("PaperSubmitHistory/GetPaperSubmitHistory")
    b0<String> getPaperSubmitHistory(@Body RequestBody body);
    /**
     * 清空得分成绩
     */
    @POST("PaperSubmitHistory/ClearPaperSubmitHistory")
    b0<String> clearPaperSubmitHistory(@Body RequestBody body);

    /**
     * 获取自己报名的班级课程列表
     */
    @POST("Order/StudentGetCourseList")
    b0<String> getStudentCourseList(@Body RequestBody body);

    /**
     * 学习记录综合信息
     */
    @POST("PaperSubmitHistory/GetProjectAndSubjectList")
    b0<String> getProjectAndSubjectList(@Body RequestBody body);

    /**
     * 获取学员端广播
     */
    @POST("Broadcast/GetBroadcast")
    b0<String> getBroadcast(@Body RequestBody body);

    /**
     * 下载服务接口(InputStream)
     */
    @Streaming
    @GET
    Call<ResponseBody> downloadFile(@Url String url);

    /**
     * 下载服务接口(RxJava)
     */
    @Streaming
    @GET
    b0<ResponseBody> downloadFileStream(@Url String url);

    /**
     * 下载服务接口(RxJava)
     */
    @Streaming
    @GET
    b0<ResponseBody> downloadFileObservable(@Url String url);
    //---------------------------------------------------------------------------------上传文件---------------------------------------------------------------------------------
    /**
     * 上传图片
     * @param body
     * @return
     */
    @POST("Common/SubmitBase64File")
    b0<String> submitBase64File(@Body RequestBody body);

    //---------------------------------------------------------------------------------视频---------------------------------------------------------------------------------
    /**
     * 获取所有课程
     * @param body
     * @return
     */
    @POST("Project/GetALLProject")
    b0<String> getAllProject(@Body RequestBody body);
    /**
     * 获取搜索课程
     * @param body
     * @return
     */
    @POST("Product/GetProjectTeacherList")
    b0<String> getProjectTeacherList(@Body RequestBody body);

    /**
     * 查询产品列表
     */
    @POST("Order/StudentGetProductList")
    b0<String> getStudentProductList(@Body RequestBody body);

    /**
     * 查询产品列表（分页）
     */
    @POST("Order/StudentGetProductList")
    b0<String> getStudentProductListPage(@Body RequestBody body);

    /**
     * 查询产品详情
     */
    @POST("Order/StudentGetProductDetail")
    b0<String> getStudentProductDetail(@Body RequestBody body);

    /**
     * （分页）获取热门课程列表
     * @param body
     * @return
     */
    @POST("Product/GetHotTeacherLectureList")
    b0<String> getHotTeacherLectureList(@Body RequestBody body);

    /**
     * （分页）获取名师讲堂
     * @param body
     * @return
     */
    @POST("Product/GetFamousTeacherLectureList")
    b0<String> getFamousTeacherLectureList(@Body RequestBody body);

    /**
     * 查询学员报名的专业
     * @param body
     * @return
     */
    @POST("Student/AppStudentGetFavorite")
    b0<String> getStudentFavorite(@Body RequestBody body);


    //---------------------------------------------------------------------------------视频---------------------------------------------------------------------------------
    /**
     * 查询项目导航
     * @param body
     * @return
     */
    @POST("Project/GetLectureNav")
    b0<String> getLectureNav(@Body RequestBody body);

    /**
     * 添加导航收藏
     * @param body
     * @return
     */
    @POST("Student/StudentAddToFavorite")
    b0<String> addStudentToFavorite(@Body RequestBody body);

    /**
     * 清空收藏
     * @param body
     * @return
     */
    @POST("Student/SemptyFavorite")
    b0<String> clearStudentFavorite(@Body RequestBody body);

    /**
     * 获取项目类型列表
     * @param body
     * @return
     */
    @POST("Project/AppGetProjectTypeList")
    b0<String> getProjectTypeList(@Body RequestBody body);

    /**
     * 获取项目列表
     * @param body
     * @return
     */
    @POST("Project/AppGetProjectList")
    b0<String> getProjectList(@Body RequestBody body);


    //---------------------------------------------------------------------------------出卷端---------------------------------------------------------------------------------
    /**
     * 注册教师信息
     */
    @POST("Teacher/TeacherRegister")
    b0<String> registerTeacher(@Body RequestBody body);

    /**
     * 发送验证码
     */
    @POST("Teacher/TeacherSendCode")
    b0<String> sendTeacherCode(@Body RequestBody body);

    /**
     * 老师登录
     */
    @POST("Teacher/TeacherLogin")
    b0<String> loginTeacher(@Body RequestBody body);

    /**
     * 忘记密码修改密码
     */
    @POST("Teacher/TeacherForgetModifyPwdByPhoneVerify")
    b0<String> forgetModifyTeacherPwdByPhoneVerify(@Body RequestBody body);

    //---------------------------------------------------------------------------------平台组卷---------------------------------------------------------------------------------
    /**
     * 获取平台在线组卷列表和模考职场列表
     */
    @POST("Paper/GetLnztOrMntPaperList")
    b0<String> getLnztOrMntPaperList(@Body RequestBody body);

    /**
     * 获取平台班级模拟试卷
     * @param body
     * @return
     */
    @POST("Paper/AppGetCatalogPaperList")
    b0<String> getAppCatalogPaperList(@Body RequestBody body);

    /**
     * 根据目录获取试卷信息
     * @param body
     * @return
     */
    @POST("Paper/GetPaperInfoByCatalogId")
    b0<String> getPaperInfoByCatalogId(@Body RequestBody body);

    /**
     * 获取学员项目和科目列表
     * @param body
     * @return
     */
    @POST("Paper/GetXueYuanProjectAndSubjectList")
    b0<String> getXueYuanProjectAndSubjectList(@Body RequestBody body);


    //---------------------------------------------------------------------------------平台详情---------------------------------------------------------------------------------
    /**
     * 获取平台答案列表
     * @param body
     * @return
     */
    @POST("Paper/GetNewPaperAnswerInfo")
    b0<String> getNewPaperAnswerInfo(@Body RequestBody body);

    /**
     * 提交答题（教师/学习）
     */
    @POST("Paper/SubmitPaperSave")
    b0<String> submitPaperSave(@Body RequestBody body);

    /**
     * 支付已有的出卷订单
     * @param body
     * @return
     */
    @POST("Order/AppWalletOrderPayment")
    Call<ResponseBody> payWalletOrderCallV3(@Body RequestBody body);

    /**
     * 提交用户已答题记录
     */
    @POST("Paper/SubmitQuestionSave")
    b0<String> submitQuestionSave(@Body RequestBody body);

    /**
     * 提交用户已答题记录（新接口）
     */
    @POST("Paper/AppAddXueYuanFormPaper")
    b0<String> addXueYuanFormPaper(@Body RequestBody body);
    //---------------------------------------------------------------------------------出卷订单---------------------------------------------------------------------------------
    /**
     *学员定制智能评测订单
     */
    @POST("Order/AppStudentCreateOrder")
    b0<String> createStudentOrder(@Body RequestBody body);

    /**
     *学员定制智能评测订单
     */
    @POST("Order/AppStudentCreateOrder")
    Call<ResponseBody> createStudentOrderCall(@Body RequestBody body);

    /**
     * 创建订单后返回订单信息
     * @param body
     * @return
     */
    @POST("Order/AppGetStudentOrderInfo")
    b0<String> getStudentOrderInfo(@Body RequestBody body);

    /**
     * 查询订单列表--待批改  原接口
     */
    @POST("Teacher/GetTeacherAppointmentContentList")
    b0<String> getTeacherAppointmentContentList(@Body RequestBody body);

    /**
     * 更新订单支付状态
     */
    @POST("Order/UpdateStudentOrder")
    b0<String> updateStudentOrder(@Body RequestBody body);

    //---------------------------------------------------------------------------------老师端---------------------------------------------------------------------------------

    /**
     * 更新老师账号信息
     */
    @POST("Teacher/UpdateTeacherPaymentAccount")
    b0<String> updateTeacherPaymentAccount(@Body RequestBody body);

    /**
     * 获取老师类型
     */
    @POST("Teacher/GetTeacherType")
    b0<String> getTeacherType(@Body RequestBody body);

    /**
     * 更新出卷老师的类型
     * @param body
     * @return
     */
    @POST("Teacher/UpdateTeacherAppointmentType")
    b0<String> updateTeacherAppointmentType(@Body RequestBody body);

    /**
     * 获取钱包日志
     */
    @POST("Teacher/GetTeacherWalletLogList")
    b0<String> getTeacherWalletLogList(@Body RequestBody body);

    /**
     * 修改推荐教师批改设置
     * @param body
     * @return
     */
    @POST("Teacher/SubmitTeacherDateTimeConfig")
    b0<String> submitDateTimeConfig(@Body RequestBody body);

    /**
     * 查询批改配置选择
     * @param body
     * @return
     */
    @POST("Teacher/GetTeacherDateTimeConfigList")
    b0<String> getDateTimeConfigList(@Body RequestBody body);

    /**
     * 获取批改时间配置
     * @param body
     * @return
     */
    @POST("Teacher/GetDateTimeConfig")
    b0<String> getDateTimeConfig(@Body RequestBody body);

    /**
     * 获取老师钱包
     * @param body
     * @return
     */
    @POST("Teacher/GetTeacherWallet")
    b0<String> getTeacherWallet(@Body RequestBody body);
    /**
     * 老师申请提现
     * @param body
     * @return
     */
    @POST("Teacher/TeacherOrderWithdrawal")
    b0<String> withdrawTeacherOrder(@Body RequestBody body);

    /**
     * 获取教师批改信息
     * @param body
     * @return
     */
    @POST("Teacher/GetTeacherInfo")
    b0<String> getTeacherInfo(@Body RequestBody body);

    //---------------------------------------------------------------------------------老师第三版---------------------------------------------------------------------------------
    /**
     * 分享图片
     * @param body
     * @return
     */
    @POST("Common/AppShareImg")
    b0<String> shareImg(@Body RequestBody body);

    /**
     * 查询版面列表
     * @param keyValue
     * @param body
     * @return
     */
    @POST("Article/GetArticle")
    b0<String> getArticle(@Query("keyValue") String keyValue, @Body RequestBody body);

    /**
     * 获取版面列表
     * @param body
     * @return
     */
    @POST("Article/GetArticleList")
    b0<String> getArticleList(@Body RequestBody body);

    /**
     * 获取版面类别列表
     * @param body
     * @return
     */
    @POST("Article/GetArticleTypeComboboxDto")
    b0<String> getArticleTypeCombobox(@Body RequestBody body);

    /**
     * 获取老师版面列表
     * @param body
     * @return
     */
    @POST("Teacher/GetTeacherArticleList")
    b0<String> getTeacherArticleList(@Body RequestBody body);

    /**
     * 老师版面点赞
     * @param body
     * @return
     */
    @POST("Teacher/SubmitTeacherArticleThumbUp")
    b0<String> submitTeacherArticleThumbUp(@Body RequestBody body);

    /**
     * 获取老师评论列表
     * @param body
     * @return
     */
    @POST("Teacher/GetTeacherArticleCommentList")
    b0<String> getTeacherArticleCommentList(@Body RequestBody body);

    /**
     * 老师版面评论
     * @param body
     * @return
     */
    @POST("Teacher/SubmitTeacherArticleComment")
    b0<String> submitTeacherArticleComment(@Body RequestBody body);
    /**
     * 老师评论点赞
     * @param body
     * @return
     */
    @POST("Teacher/SubmitTeacherThumbUp")
    b0<String> submitTeacherThumbUp(@Body RequestBody body);

    /**
     * 老师版面收藏
     * @param body
     * @return
     */
    @POST("Teacher/SubmitTeacherArticleFavorite")
    b0<String> submitTeacherArticleFavorite(@Body RequestBody body);

    /**
     * 上传版面
     * @param body
     * @return
     */
    @POST("Teacher/SubmitTeacherArticle")
    b0<String> submitTeacherArticle(@Body RequestBody body);

    /**
     * 获取老师批改列表（分页）
     * @param body
     * @return
     */
    @POST("Teacher/GetTeacherList")
    b0<String> getTeacherList(@Body RequestBody body);

    /**
     * 获取老师版面类别列表
     * @param body
     * @return
     */
    @POST("Teacher/GetTeacherArticleTypeBoxList")
    b0<String> getTeacherArticleTypeBoxList(@Body RequestBody body);

    /**
     * 上传老师到工作区
     * @param body
     * @return
     */
    @POST("Teacher/AddTeacherWorkLog")
    b0<String> addTeacherWorkLog(@Body RequestBody body);

    /**
     * 获取老师工作区列表
     * @param body
     * @return
     */
    @POST("Teacher/GetTeacherWorkLogList")
    b0<String> getTeacherWorkLogList(@Body RequestBody body);

    /**
     * 获取老师预约信息（专家点评）
     * @param body
     * @return
     */
    @POST("Teacher/GetTeacherAppointment")
    b0<String> getTeacherAppointment(@Body RequestBody body);


    /**
     * 获取老师专家点评评论列表
     * @param body
     * @return
     */
    @POST("Teacher/GetTeacherWorkLogCommentList")
    b0<String> getTeacherWorkLogCommentList(@Body RequestBody body);


    /**
     * 提交老师专家点评评论
     * @param body
     * @return
     */
    @POST("Teacher/SubmitTeacherWorkLogComment")
    b0<String> submitTeacherWorkLogComment(@Body RequestBody body);


    /**
     * 查询老师工作区详情
     * @param body
     * @return
     */
    @POST("Teacher/GetTeacherWorkLogInfo")
    b0<String> getTeacherWorkLogInfo2(@Body RequestBody body);

    /**
     * 更新老师版面状态
     * @param body
     * @return
     */
    @POST("Teacher/UpdateTeacherArticleStatus")
    b0<String> updateTeacherArticleStatus(@Body RequestBody body);


    /**
     * 删除订单
     * @param body
     * @return
     */
    @POST("Order/DelOrder")
    b0<String> deleteOrder(@Body RequestBody body);

    /**
     * 统计列表
     */
    @POST("Paper/GetPapeExercisesStatistics")
    b0<String> getPaperExercisesStatistics(@Body RequestBody body);

    //---------------------------------------------------------------------------------广告---------------------------------------------------------------------------------
    /**
     * 获取所有广告列表
     * @param body
     * @return
     */
    @POST("Advert/GetAllAdvertList")
    b0<String> getAllAdvertList(@Body RequestBody body);

    //---------------------------------------------------------------------------------话题---------------------------------------------------------------------------------
    /**
     * 获取话题列表
     * @param body
     * @return
     */
    @POST("Topic/AppGetTopicList")
    b0<String> getTopicList(@Body RequestBody body);

    /**
     * 获取话题详情
     * @param body
     * @return
     */
    @POST("Topic/GetTopicInfo")
    b0<String> getTopicInfo(@Body RequestBody body);

    //---------------------------------------------------------------------------------答案分析---------------------------------------------------------------------------------
    /**
     * 查询答疑（分页请求）
     * @param body
     * @return
     */
    @POST("Teacher/GetTeacherQuestionsList\n")
    b0<String> getTeacherQuestionsList(@Body RequestBody body);

    /**
     * 提交老师答疑
     * @param body
     * @return
     */
    @POST("Teacher/SubmitTeacherQuestions")
    b0<String> submitTeacherQuestions(@Body RequestBody body);

    /**
     * 提交老师答疑回答
     * @param body
     * @return
     */
    @POST("Teacher/SubmitTeacherQuestionsAnswer")
    b0<String> submitTeacherQuestionsAnswer(@Body RequestBody body);

    /**
     * 获取答疑详情内容
     * @param body
     * @return
     */
    @POST("Solution/GetSolutionInfo")
    b0<String> getSolutionInfo(@Body RequestBody body);
    /**
     * 获取热门搜索关键词
     * @param pageSize
     * @return
     */
    @GET("Product/GetHotKeywordsList")
    b0<String> getHotKeywordsList(@Query("pageSize")int  pageSize);

    //---------------------------------------------------------------------------------平台与答疑解析---------------------------------------------------------------------------------
    /**
     * 查询平台与答案解析
     * @param body
     * @return
     */
    @POST("Paper/GetPaperInfo")
    b0<String> getPaperInfo(@Body RequestBody body);

    /**
     * 插入答疑图文信息
     * @param body
     * @return
     */
    @POST("Solution/AddSolutionStudentProject")
    b0<String> addSolutionStudentProject(@Body RequestBody body);

    /**
     * 获取试题统计信息
     * @param body
     * @return
     */
    @POST("Paper/GetPaperAnswerFractionAndStatistics")
    b0<String> getPaperAnswerFractionAndStatistics(@Body RequestBody body);

    /**
     * 获取答疑列表
     * @param body
     * @return
     */
    @POST("Solution/GetSolutionList")
    b0<String> getSolutionList(@Body RequestBody body);

    //---------------------------------------------------------------------------------预约---------------------------------------------------------------------------------

    /**
     * 预约订单提交
     * @param body
     * @return
     */
    @POST("Teacher/SubmitAppointmentOrder")
    b0<String> submitAppointmentOrder(@Body RequestBody body);




    //---------------------------------------------------------------------------------开票---------------------------------------------------------------------------------

    /**
     * 申请开票
     * @param body
     * @return
     */
    @POST("Invoice/AppApplyForInvoice")
    b0<String> applyForInvoice(@Body RequestBody body);

    //---------------------------------------------------------------------------------付款---------------------------------------------------------------------------------

    /**
     * 预约订单支付
     * @param body
     * @return
     */
    @POST("Teacher/AppointmentOrderPayment")
    b0<String> payAppointmentOrder(@Body RequestBody body);


    /**
     * 查询充值状态
     * @param para
     * @return
     */
    @POST("Order/IsChargSuccess")
    b0<String> queryChargeSuccess(@Query("para") String para);

    /**
     * 获取学员试卷
     */
    @POST("Paper/AppGetXueYuanFormPaper")
    b0<String> getXueYuanFormPaper(@Body RequestBody body);


    /**
     * 获取学员收藏题目
     * @param body
     * @return
     */
    @POST("PaperSubmitHistory/GetXueYuanFavoriteQuestion")
    b0<String> getXueYuanFavoriteQuestion(@Body RequestBody body);



    /**
     * 获取错题详情
     * @param body
     * @return
     */
    @POST("PaperSubmitHistory/GetErrorQuestionInfo")
    b0<String> getErrorQuestionInfo(@Body RequestBody body);

    /**
     * 开始充值
     * @param body
     * @return
     */
    @POST("Order/ChargStart")
    b0<String> getChargStart(@Body RequestBody body);


    /**
     * 获取老师版面
     * @param body
     * @return
     */
    @POST("Teacher/GetTeacherArticle")
    b0<String> getTeacherArticle(@Body RequestBody body);

}
