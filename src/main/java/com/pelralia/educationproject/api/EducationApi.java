package com.pelralia.educationproject.api;

import io.reactivex.Observable;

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
    Observable<String> sendStudentCode(@Body RequestBody body);

    /**
     * 注册学员
     */
    @POST("Student/AppRegisterStudent")
    Observable<String> registerStudent(@Body RequestBody body);

    /**
     * 登录
     */
    @POST("Student/AppLogin")
    Observable<String> loginStudent(@Body RequestBody body);

    /**
     * 忘记密码修改密码
     */
    @POST("Student/ModifyPwdByPhoneVerify")
    Observable<String> modifyPwdByPhoneVerify(@Body RequestBody body);

    /**
     * 查询学员信息（个人信息）
     */
    @POST("Student/StudentGetDetail")
    Observable<String> getStudentDetail(@Body RequestBody body);

    /**
     * 修改学员信息
     */
    @POST("Student/UpdateStudentInfo")
    Observable<String> updateStudentInfo(@Body RequestBody body);

    /**
     * 修改学员（BY）信息
     */
    @POST("Student/UpdateStudentInfo")
    Call<ResponseBody> updateStudentInfoCall(@Body RequestBody body);

    /**
     * 获取钱包日志
     */
    @POST("Order/GetWalletLogGrid")
    Observable<String> getWalletLogGrid(@Body RequestBody body);

    /**
     * 获取钱包订单
     */
    @POST("Order/GetWalletOrderGrid")
    Observable<String> getWalletOrderGrid(@Body RequestBody body);

    /**
     * 查询订单列表--已购买  原接口
     */
    @POST("Order/GetMyOrder")
    Observable<String> getMyOrder(@Body RequestBody body);

    /**
     * 查询学员订单列表
     */
    @POST("Order/StudentGetOrders")
    Observable<String> getStudentOrders(@Body RequestBody body);

    /**
     * 查看学员账号信息
     */
    @POST("Order/GetXueYuangWalletInfo")
    Observable<String> getXueYuanWalletInfo(@Body RequestBody body);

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
    Observable<String> getPaperCreateOrderList(@Body RequestBody body);

    /**
     * 查询优惠券列表
     */
    @POST("Student/StudentGetCoupons")
    Observable<String> getStudentCoupons(@Body RequestBody body);

    /**
     * 领取优惠券
     */
    @POST("Student/StudentReceiveCoupon")
    Observable<String> receiveCoupon(@Body RequestBody body);

    /**
     * 获取充值横幅列表
     */
    @POST("Order/GetGifProductList")
    Observable<String> getGifProductList(@Body RequestBody body);

    /**
     * 获取聊天会话签名
     */
    @POST("Student/AddThirdKey")
    Observable<String> addThirdKey(@Body RequestBody body);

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
    Observable<String> getStudentBroadcast(@Body RequestBody body);

    /**
     * 学员广播列表更新变更状态
     */
    @POST("Broadcast/UpdateXueYuanBroadcast")
    Observable<String> updateXueYuanBroadcast(@Body RequestBody body);

    /**
     * 学员是否有未读广播
     */
    @POST("Student/AppGetBroadcastTopSum")
    Observable<String> getStudentBroadcastTopSum(@Body RequestBody body);

    /**
     * 获取学员导航
     */
    @POST("Order/AppGetNavigatorData")
    Observable<String> getNavigatorData(@Body RequestBody body);

    /**
     * 获取行政班级Combobox列表
     */
    @POST("Order/GetClassCombobox")
    Observable<String> getClassCombobox(@Body RequestBody body);

    /**
     * 检查优惠码是否存在
     */
    @POST("Order/GetCouponCode")
    Observable<String> getCouponCode(@Body RequestBody body);

    /**
     * 获取学员已购买出卷和智能评测列表
     */
    @POST("Order/GetStudentDropDown")
    Observable<String> getStudentDropDown(@Body RequestBody body);

    //---------------------------------------------------------------------------------学员第三版---------------------------------------------------------------------------------
    /**
     * 是否需要显示广播
     */
    @POST("Broadcast/AppGetBroadcastTopSum")
    Observable<String> getAppGetBroadcastTopSum(@Body RequestBody body);

    //---------------------------------------------------------------------------------系统---------------------------------------------------------------------------------
    /**
     * 根据键获取系统信息
     */
    @POST("Common/GetSystemInfoByKey")
    Observable<String> getSystemInfoByKey(@Body RequestBody body);

    /**
     * 获取系统模块标题
     */
    @POST("Common/GetSystemModelTite")
    Observable<String> getSystemModelTitle(@Body RequestBody body);

    /**
     * 首页提交请求
     */
    @POST("Common/SubmitRequest")
    Observable<String> submitRequest(@Body RequestBody body);

    /**
     * 获取课程答疑列表
     */
    @POST("Course/GetCourseQA")
    Observable<String> getCourseQa(@Body RequestBody body);

    /**
     * 添加课程学习流水
     */
    @POST("Course/AddBzsXueyuanCourseStudyHistory")
    Observable<String> addCourseStudyHistory(@Body RequestBody body);
    /**
     * 添加课程学习进度
     */
    @POST("Course/AddXueyuanCourseProcess")
    Observable<String> addCourseProcess(@Body RequestBody body);

    /**
     * 提交课程学习笔记
     */
    @POST("Course/SubmitCourseStudyNote")
    Observable<String> submitCourseStudyNote(@Body RequestBody body);

    /**
     * 获取课程学习笔记列表
     */
    @POST("Course/GetCourseStudyNoteList")
    Observable<String> getCourseStudyNoteList(@Body RequestBody body);

    /**
     * 删除我的笔记
     */
    @POST("Course/DeleteCourseStudyNote")
    Observable<String> deleteCourseStudyNote(@Body RequestBody body);

    /**
     * 提交课程问答
     */
    @POST("Course/AskCourseQuestion")
    Observable<String> askCourseQuestion(@Body RequestBody body);

    /**
     * 回复学员课程问答
     */
    @POST("Course/ReplyCourseQuestion ")
    Observable<String> replyCourseQuestion(@Body RequestBody body);

    /**
     * 获取历史记录（收藏的答案）
     */
    @POST("PaperSubmitHistory/GetFavoriteQuestion")
    Observable<String> getFavoriteQuestion(@Body RequestBody body);

    /**
     * 获取历史记录（我的错题）request
     */
    @POST("PaperSubmitHistory/GetZNSubmitHistoryList")
    Observable<String> getZnSubmitHistoryList(@Body RequestBody body);

    /**
     * 查看错题
     */
    @POST("PaperSubmitHistory/GetErrorQuestion")
    Observable<String> getErrorQuestion(@Body RequestBody body);

    /**
     * 清空错题
     */
    @POST("PaperSubmitHistory/ClearErrorQuestion")
    Observable<String> clearErrorQuestion(@Body RequestBody body);

    /**
     * 获取历史记录（得分成绩）request
     */
    @POST("PaperSubmitHistory/GetErrorQuestionList")
    Observable<String> getErrorQuestionList(@Body RequestBody body);

    /**
     * 保存收藏答案
     */
    @POST("PaperSubmitHistory/SaveFavoriteQuestion")
    Observable<String> saveFavoriteQuestion(@Body RequestBody body);

    /**
     * 清空收藏答案
     */
    @POST("PaperSubmitHistory/ClearFavoriteQuestion")
    Observable<String> clearFavoriteQuestion(@Body RequestBody body);

    /**
     * 历史记录（成绩，得分成绩）request
     */
    @POST("PaperSubmitHistory/GetPaperSubmitHistory")
    Observable<String> getPaperSubmitHistory(@Body RequestBody body);
    /**
     * 清空得分成绩
     */
    @POST("PaperSubmitHistory/ClearPaperSubmitHistory")
    Observable<String> clearPaperSubmitHistory(@Body RequestBody body);

    /**
     * 获取自己报名的班级课程列表
     */
    @POST("Order/StudentGetCourseList")
    Observable<String> getStudentCourseList(@Body RequestBody body);

    /**
     * 学习记录综合信息
     */
    @POST("PaperSubmitHistory/GetProjectAndSubjectList")
    Observable<String> getProjectAndSubjectList(@Body RequestBody body);

    /**
     * 获取学员端广播
     */
    @POST("Broadcast/GetBroadcast")
    Observable<String> getBroadcast(@Body RequestBody body);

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
    Observable<ResponseBody> downloadFileStream(@Url String url);

    /**
     * 下载服务接口(RxJava)
     */
    @Streaming
    @GET
    Observable<ResponseBody> downloadFileObservable(@Url String url);
    //---------------------------------------------------------------------------------上传文件---------------------------------------------------------------------------------
    /**
     * 上传图片
     * @param body
     * @return
     */
    @POST("Common/SubmitBase64File")
    Observable<String> submitBase64File(@Body RequestBody body);

    //---------------------------------------------------------------------------------视频---------------------------------------------------------------------------------
    /**
     * 获取所有课程
     * @param body
     * @return
     */
    @POST("Project/GetALLProject")
    Observable<String> getAllProject(@Body RequestBody body);
    /**
     * 获取搜索课程
     * @param body
     * @return
     */
    @POST("Product/GetProjectTeacherList")
    Observable<String> getProjectTeacherList(@Body RequestBody body);

    /**
     * 查询产品列表
     */
    @POST("Order/StudentGetProductList")
    Observable<String> getStudentProductList(@Body RequestBody body);

    /**
     * 查询产品列表（分页）
     */
    @POST("Order/StudentGetProductList")
    Observable<String> getStudentProductListPage(@Body RequestBody body);

    /**
     * 查询产品详情
     */
    @POST("Order/StudentGetProductDetail")
    Observable<String> getStudentProductDetail(@Body RequestBody body);

    /**
     * （分页）获取热门课程列表
     * @param body
     * @return
     */
    @POST("Product/GetHotTeacherLectureList")
    Observable<String> getHotTeacherLectureList(@Body RequestBody body);

    /**
     * （分页）获取名师讲堂
     * @param body
     * @return
     */
    @POST("Product/GetFamousTeacherLectureList")
    Observable<String> getFamousTeacherLectureList(@Body RequestBody body);

    /**
     * 查询学员报名的专业
     * @param body
     * @return
     */
    @POST("Student/AppStudentGetFavorite")
    Observable<String> getStudentFavorite(@Body RequestBody body);


    //---------------------------------------------------------------------------------视频---------------------------------------------------------------------------------
    /**
     * 查询项目导航
     * @param body
     * @return
     */
    @POST("Project/GetLectureNav")
    Observable<String> getLectureNav(@Body RequestBody body);

    /**
     * 添加导航收藏
     * @param body
     * @return
     */
    @POST("Student/StudentAddToFavorite")
    Observable<String> addStudentToFavorite(@Body RequestBody body);

    /**
     * 清空收藏
     * @param body
     * @return
     */
    @POST("Student/SemptyFavorite")
    Observable<String> clearStudentFavorite(@Body RequestBody body);

    /**
     * 获取项目类型列表
     * @param body
     * @return
     */
    @POST("Project/AppGetProjectTypeList")
    Observable<String> getProjectTypeList(@Body RequestBody body);

    /**
     * 获取项目列表
     * @param body
     * @return
     */
    @POST("Project/AppGetProjectList")
    Observable<String> getProjectList(@Body RequestBody body);


    //---------------------------------------------------------------------------------出卷端---------------------------------------------------------------------------------
    /**
     * 注册教师信息
     */
    @POST("Teacher/TeacherRegister")
    Observable<String> registerTeacher(@Body RequestBody body);

    /**
     * 发送验证码
     */
    @POST("Teacher/TeacherSendCode")
    Observable<String> sendTeacherCode(@Body RequestBody body);

    /**
     * 老师登录
     */
    @POST("Teacher/TeacherLogin")
    Observable<String> loginTeacher(@Body RequestBody body);

    /**
     * 忘记密码修改密码
     */
    @POST("Teacher/TeacherForgetModifyPwdByPhoneVerify")
    Observable<String> forgetModifyTeacherPwdByPhoneVerify(@Body RequestBody body);

    //---------------------------------------------------------------------------------平台组卷---------------------------------------------------------------------------------
    /**
     * 获取平台在线组卷列表和模考职场列表
     */
    @POST("Paper/GetLnztOrMntPaperList")
    Observable<String> getLnztOrMntPaperList(@Body RequestBody body);

    /**
     * 获取平台班级模拟试卷
     * @param body
     * @return
     */
    @POST("Paper/AppGetCatalogPaperList")
    Observable<String> getAppCatalogPaperList(@Body RequestBody body);

    /**
     * 根据目录获取试卷信息
     * @param body
     * @return
     */
    @POST("Paper/GetPaperInfoByCatalogId")
    Observable<String> getPaperInfoByCatalogId(@Body RequestBody body);

    /**
     * 获取学员项目和科目列表
     * @param body
     * @return
     */
    @POST("Paper/GetXueYuanProjectAndSubjectList")
    Observable<String> getXueYuanProjectAndSubjectList(@Body RequestBody body);


    //---------------------------------------------------------------------------------平台详情---------------------------------------------------------------------------------
    /**
     * 获取平台答案列表
     * @param body
     * @return
     */
    @POST("Paper/GetNewPaperAnswerInfo")
    Observable<String> getNewPaperAnswerInfo(@Body RequestBody body);

    /**
     * 提交答题（教师/学习）
     */
    @POST("Paper/SubmitPaperSave")
    Observable<String> submitPaperSave(@Body RequestBody body);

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
    Observable<String> submitQuestionSave(@Body RequestBody body);

    /**
     * 提交用户已答题记录（新接口）
     */
    @POST("Paper/AppAddXueYuanFormPaper")
    Observable<String> addXueYuanFormPaper(@Body RequestBody body);
    //---------------------------------------------------------------------------------出卷订单---------------------------------------------------------------------------------
    /**
     *学员定制智能评测订单
     */
    @POST("Order/AppStudentCreateOrder")
    Observable<String> createStudentOrder(@Body RequestBody body);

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
    Observable<String> getStudentOrderInfo(@Body RequestBody body);

    /**
     * 查询订单列表--待批改  原接口
     */
    @POST("Teacher/GetTeacherAppointmentContentList")
    Observable<String> getTeacherAppointmentContentList(@Body RequestBody body);

    /**
     * 更新订单支付状态
     */
    @POST("Order/UpdateStudentOrder")
    Observable<String> updateStudentOrder(@Body RequestBody body);

    //---------------------------------------------------------------------------------老师端---------------------------------------------------------------------------------

    /**
     * 更新老师账号信息
     */
    @POST("Teacher/UpdateTeacherPaymentAccount")
    Observable<String> updateTeacherPaymentAccount(@Body RequestBody body);

    /**
     * 获取老师类型
     */
    @POST("Teacher/GetTeacherType")
    Observable<String> getTeacherType(@Body RequestBody body);

    /**
     * 更新出卷老师的类型
     * @param body
     * @return
     */
    @POST("Teacher/UpdateTeacherAppointmentType")
    Observable<String> updateTeacherAppointmentType(@Body RequestBody body);

    /**
     * 获取钱包日志
     */
    @POST("Teacher/GetTeacherWalletLogList")
    Observable<String> getTeacherWalletLogList(@Body RequestBody body);

    /**
     * 修改推荐教师批改设置
     * @param body
     * @return
     */
    @POST("Teacher/SubmitTeacherDateTimeConfig")
    Observable<String> submitDateTimeConfig(@Body RequestBody body);

    /**
     * 查询批改配置选择
     * @param body
     * @return
     */
    @POST("Teacher/GetTeacherDateTimeConfigList")
    Observable<String> getDateTimeConfigList(@Body RequestBody body);

    /**
     * 获取批改时间配置
     * @param body
     * @return
     */
    @POST("Teacher/GetDateTimeConfig")
    Observable<String> getDateTimeConfig(@Body RequestBody body);

    /**
     * 获取老师钱包
     * @param body
     * @return
     */
    @POST("Teacher/GetTeacherWallet")
    Observable<String> getTeacherWallet(@Body RequestBody body);
    /**
     * 老师申请提现
     * @param body
     * @return
     */
    @POST("Teacher/TeacherOrderWithdrawal")
    Observable<String> withdrawTeacherOrder(@Body RequestBody body);

    /**
     * 获取教师批改信息
     * @param body
     * @return
     */
    @POST("Teacher/GetTeacherInfo")
    Observable<String> getTeacherInfo(@Body RequestBody body);

    //---------------------------------------------------------------------------------老师第三版---------------------------------------------------------------------------------
    /**
     * 分享图片
     * @param body
     * @return
     */
    @POST("Common/AppShareImg")
    Observable<String> shareImg(@Body RequestBody body);

    /**
     * 查询版面列表
     * @param keyValue
     * @param body
     * @return
     */
    @POST("Article/GetArticle")
    Observable<String> getArticle(@Query("keyValue") String keyValue, @Body RequestBody body);

    /**
     * 获取版面列表
     * @param body
     * @return
     */
    @POST("Article/GetArticleList")
    Observable<String> getArticleList(@Body RequestBody body);

    /**
     * 获取版面类别列表
     * @param body
     * @return
     */
    @POST("Article/GetArticleTypeComboboxDto")
    Observable<String> getArticleTypeCombobox(@Body RequestBody body);

    /**
     * 获取老师版面列表
     * @param body
     * @return
     */
    @POST("Teacher/GetTeacherArticleList")
    Observable<String> getTeacherArticleList(@Body RequestBody body);

    /**
     * 老师版面点赞
     * @param body
     * @return
     */
    @POST("Teacher/SubmitTeacherArticleThumbUp")
    Observable<String> submitTeacherArticleThumbUp(@Body RequestBody body);

    /**
     * 获取老师评论列表
     * @param body
     * @return
     */
    @POST("Teacher/GetTeacherArticleCommentList")
    Observable<String> getTeacherArticleCommentList(@Body RequestBody body);

    /**
     * 老师版面评论
     * @param body
     * @return
     */
    @POST("Teacher/SubmitTeacherArticleComment")
    Observable<String> submitTeacherArticleComment(@Body RequestBody body);

    /**
     * 删除老师版面评论
     * @param body
     * @return
     */
    @POST("Teacher/DeleteTeacherArticleComment")
    Observable<String> deleteComment(@Body RequestBody body);
    /**
     * 老师评论点赞
     * @param body
     * @return
     */
    @POST("Teacher/SubmitTeacherThumbUp")
    Observable<String> submitTeacherThumbUp(@Body RequestBody body);

    /**
     * 老师版面收藏
     * @param body
     * @return
     */
    @POST("Teacher/SubmitTeacherArticleFavorite")
    Observable<String> submitTeacherArticleFavorite(@Body RequestBody body);

    /**
     * 上传版面
     * @param body
     * @return
     */
    @POST("Teacher/SubmitTeacherArticle")
    Observable<String> submitTeacherArticle(@Body RequestBody body);

    /**
     * 获取老师批改列表（分页）
     * @param body
     * @return
     */
    @POST("Teacher/GetTeacherList")
    Observable<String> getTeacherList(@Body RequestBody body);

    /**
     * 获取老师版面类别列表
     * @param body
     * @return
     */
    @POST("Teacher/GetTeacherArticleTypeBoxList")
    Observable<String> getTeacherArticleTypeBoxList(@Body RequestBody body);

    /**
     * 上传老师到工作区
     * @param body
     * @return
     */
    @POST("Teacher/AddTeacherWorkLog")
    Observable<String> addTeacherWorkLog(@Body RequestBody body);

    /**
     * 获取老师工作区列表
     * @param body
     * @return
     */
    @POST("Teacher/GetTeacherWorkLogList")
    Observable<String> getTeacherWorkLogList(@Body RequestBody body);

    /**
     * 删除老师工作区
     * @param body
     * @return
     */
    @POST("Teacher/DeleteTeacherWorkLog")
    Observable<String> deleteTeacherWorkLog(@Body RequestBody body);

    /**
     * 获取老师预约信息（专家点评）
     * @param body
     * @return
     */
    @POST("Teacher/GetTeacherAppointment")
    Observable<String> getTeacherAppointment(@Body RequestBody body);


    /**
     * 获取老师专家点评评论列表
     * @param body
     * @return
     */
    @POST("Teacher/GetTeacherWorkLogCommentList")
    Observable<String> getTeacherWorkLogCommentList(@Body RequestBody body);


    /**
     * 提交老师专家点评评论
     * @param body
     * @return
     */
    @POST("Teacher/SubmitTeacherWorkLogComment")
    Observable<String> submitTeacherWorkLogComment(@Body RequestBody body);


    /**
     * 查询老师工作区详情
     * @param body
     * @return
     */
    @POST("Teacher/GetTeacherWorkLogInfo")
    Observable<String> getTeacherWorkLogInfo2(@Body RequestBody body);

    /**
     * 更新老师版面状态
     * @param body
     * @return
     */
    @POST("Teacher/UpdateTeacherArticleStatus")
    Observable<String> updateTeacherArticleStatus(@Body RequestBody body);


    /**
     * 删除订单
     * @param body
     * @return
     */
    @POST("Order/DelOrder")
    Observable<String> deleteOrder(@Body RequestBody body);

    /**
     * 统计列表
     */
    @POST("Paper/GetPapeExercisesStatistics")
    Observable<String> getPaperExercisesStatistics(@Body RequestBody body);

    //---------------------------------------------------------------------------------广告---------------------------------------------------------------------------------
    /**
     * 获取所有广告列表
     * @param body
     * @return
     */
    @POST("Advert/GetAllAdvertList")
    Observable<String> getAllAdvertList(@Body RequestBody body);

    //---------------------------------------------------------------------------------话题---------------------------------------------------------------------------------
    /**
     * 获取话题列表
     * @param body
     * @return
     */
    @POST("Topic/AppGetTopicList")
    Observable<String> getTopicList(@Body RequestBody body);

    /**
     * 获取话题详情
     * @param body
     * @return
     */
    @POST("Topic/GetTopicInfo")
    Observable<String> getTopicInfo(@Body RequestBody body);

    //---------------------------------------------------------------------------------答案分析---------------------------------------------------------------------------------
    /**
     * 查询答疑（分页请求）
     * @param body
     * @return
     */
    @POST("Teacher/GetTeacherQuestionsList\n")
    Observable<String> getTeacherQuestionsList(@Body RequestBody body);

    /**
     * 提交老师答疑
     * @param body
     * @return
     */
    @POST("Teacher/SubmitTeacherQuestions")
    Observable<String> submitTeacherQuestions(@Body RequestBody body);

    /**
     * 提交老师答疑回答
     * @param body
     * @return
     */
    @POST("Teacher/SubmitTeacherQuestionsAnswer")
    Observable<String> submitTeacherQuestionsAnswer(@Body RequestBody body);

    /**
     * 获取答疑详情内容
     * @param body
     * @return
     */
    @POST("Solution/GetSolutionInfo")
    Observable<String> getSolutionInfo(@Body RequestBody body);
    /**
     * 获取热门搜索关键词
     * @param pageSize
     * @return
     */
    @GET("Product/GetHotKeywordsList")
    Observable<String> getHotKeywordsList(@Query("pageSize")int  pageSize);

    //---------------------------------------------------------------------------------平台与答疑解析---------------------------------------------------------------------------------
    /**
     * 查询平台与答案解析
     * @param body
     * @return
     */
    @POST("Paper/GetPaperInfo")
    Observable<String> getPaperInfo(@Body RequestBody body);

    /**
     * 插入答疑图文信息
     * @param body
     * @return
     */
    @POST("Solution/AddSolutionStudentProject")
    Observable<String> addSolutionStudentProject(@Body RequestBody body);

    /**
     * 获取试题统计信息
     * @param body
     * @return
     */
    @POST("Paper/GetPaperAnswerFractionAndStatistics")
    Observable<String> getPaperAnswerFractionAndStatistics(@Body RequestBody body);

    /**
     * 获取答疑列表
     * @param body
     * @return
     */
    @POST("Solution/GetSolutionList")
    Observable<String> getSolutionList(@Body RequestBody body);

    //---------------------------------------------------------------------------------预约---------------------------------------------------------------------------------

    /**
     * 预约订单提交
     * @param body
     * @return
     */
    @POST("Teacher/SubmitAppointmentOrder")
    Observable<String> submitAppointmentOrder(@Body RequestBody body);




    //---------------------------------------------------------------------------------开票---------------------------------------------------------------------------------

    /**
     * 申请开票
     * @param body
     * @return
     */
    @POST("Invoice/AppApplyForInvoice")
    Observable<String> applyForInvoice(@Body RequestBody body);

    //---------------------------------------------------------------------------------付款---------------------------------------------------------------------------------

    /**
     * 预约订单支付
     * @param body
     * @return
     */
    @POST("Teacher/AppointmentOrderPayment")
    Observable<String> payAppointmentOrder(@Body RequestBody body);

    /**
     * 预约退款申诉
     * @param body
     * @return
     */
    @POST("Teacher/SubmitAppointmentRefund")
    Observable<String> submitAppointmentRefund(@Body RequestBody body);


    /**
     * 查询充值状态
     * @param para
     * @return
     */
    @POST("Order/IsChargSuccess")
    Observable<String> queryChargeSuccess(@Query("para") String para);

    /**
     * 获取学员试卷
     */
    @POST("Paper/AppGetXueYuanFormPaper")
    Observable<String> getXueYuanFormPaper(@Body RequestBody body);


    /**
     * 获取学员收藏题目
     * @param body
     * @return
     */
    @POST("PaperSubmitHistory/GetXueYuanFavoriteQuestion")
    Observable<String> getXueYuanFavoriteQuestion(@Body RequestBody body);



    /**
     * 获取错题详情
     * @param body
     * @return
     */
    @POST("PaperSubmitHistory/GetErrorQuestionInfo")
    Observable<String> getErrorQuestionInfo(@Body RequestBody body);

    /**
     * 开始充值
     * @param body
     * @return
     */
    @POST("Order/ChargStart")
    Observable<String> getChargStart(@Body RequestBody body);


    /**
     * 获取老师版面
     * @param body
     * @return
     */
    @POST("Teacher/GetTeacherArticle")
    Observable<String> getTeacherArticle(@Body RequestBody body);

}
