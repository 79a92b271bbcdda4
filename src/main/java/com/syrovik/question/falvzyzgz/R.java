package com.syrovik.question.falvzyzgz;

public final class R {
  private R() {}

  public static final class anim {
    private anim() {}

    public static final int load_animation = 0x7f010025;
  }

  public static final class attr {
    private attr() {}

    public static final int end_icon = 0x7f0301ec;

    public static final int end_text = 0x7f0301ed;

    public static final int end_textColor = 0x7f0301ee;

    public static final int end_textSize = 0x7f0301ef;

    public static final int show_bottomLine = 0x7f03041f;

    public static final int show_endIcon = 0x7f030420;

    public static final int subtitle = 0x7f030458;

    public static final int subtitle_textColor = 0x7f03045d;

    public static final int subtitle_textSize = 0x7f03045e;

    public static final int title = 0x7f0304e6;

    public static final int title_textColor = 0x7f0304f5;

    public static final int title_textSize = 0x7f0304f6;
  }

  public static final class color {
    private color() {}

    public static final int bg_color = 0x7f050021;

    public static final int bg_color_mine = 0x7f050022;

    public static final int bg_line = 0x7f050023;

    public static final int black = 0x7f050024;

    public static final int color_1296DB = 0x7f050033;

    public static final int color_2A2827 = 0x7f050034;

    public static final int color_333333 = 0x7f050035;

    public static final int color_666666 = 0x7f050036;

    public static final int color_8D8C8F = 0x7f050037;

    public static final int color_ED4046 = 0x7f050038;

    public static final int color_FE3E4F = 0x7f050039;

    public static final int color_FF6A48 = 0x7f05003a;

    public static final int ic_launcher_background = 0x7f05006b;

    public static final int purple_200 = 0x7f0502e6;

    public static final int purple_500 = 0x7f0502e7;

    public static final int purple_700 = 0x7f0502e8;

    public static final int teal_200 = 0x7f0502f5;

    public static final int teal_700 = 0x7f0502f6;

    public static final int transparent = 0x7f0502f9;

    public static final int transparent_50_black = 0x7f0502fa;

    public static final int white = 0x7f0502fb;
  }

  public static final class dimen {
    private dimen() {}

    public static final int activity_horizontal_margin = 0x7f060051;

    public static final int activity_vertical_margin = 0x7f060052;

    public static final int btn_height = 0x7f060054;

    public static final int line_height = 0x7f0600a6;

    public static final int page_horizontal_space = 0x7f06031d;

    public static final int personal_center_item_view_height = 0x7f06031e;

    public static final int title_bar_height = 0x7f060320;

    public static final int title_size = 0x7f060321;
  }

  public static final class drawable {
    private drawable() {}

    public static final int back_black = 0x7f07007a;

    public static final int background_circle = 0x7f07007b;

    public static final int gdt_splash_holder = 0x7f07008b;

    public static final int ic_launcher_foreground = 0x7f070097;

    public static final int loading2 = 0x7f0700ce;

    public static final int loading_bg = 0x7f0700cf;

    public static final int progress_bg = 0x7f070118;

    public static final int spinner_background = 0x7f070119;

    public static final int stepper_background = 0x7f07011a;
  }

  public static final class id {
    private id() {}

    public static final int alreadNum = 0x7f080059;

    public static final int bannerItemHomePage = 0x7f080068;

    public static final int btnAddNotesSubmit = 0x7f08007e;

    public static final int btnAnswerFeedbackSubmit = 0x7f08007f;

    public static final int btnCaiLiaoBtn = 0x7f080080;

    public static final int btnDaytime = 0x7f080081;

    public static final int btnFeedbackSubmit = 0x7f080082;

    public static final int btnGenerate = 0x7f080083;

    public static final int btnHyXieYi = 0x7f080084;

    public static final int btnItemCourseListBuy = 0x7f080085;

    public static final int btnItemOrderListCancel = 0x7f080086;

    public static final int btnItemOrderListPayment = 0x7f080087;

    public static final int btnItemVipBuy = 0x7f080088;

    public static final int btnLight = 0x7f080089;

    public static final int btnLogin = 0x7f08008a;

    public static final int btnMultiBtn = 0x7f08008b;

    public static final int btnMultiMinus = 0x7f08008c;

    public static final int btnMultiPlus = 0x7f08008d;

    public static final int btnMultipleChooseSure = 0x7f08008e;

    public static final int btnRegister = 0x7f08008f;

    public static final int btnSingleBtn = 0x7f080090;

    public static final int btnSingleMinus = 0x7f080091;

    public static final int btnSinglePlus = 0x7f080092;

    public static final int btnSureMemberCenter = 0x7f080093;

    public static final int btnTabMyLoginOut = 0x7f080094;

    public static final int btnTabQuery = 0x7f080095;

    public static final int btnUpdate = 0x7f080096;

    public static final int buyLayOut = 0x7f080098;

    public static final int cardMultiChoice = 0x7f08009c;

    public static final int cardSingleChoice = 0x7f08009d;

    public static final int cbUserAgreement = 0x7f08009f;

    public static final int clDialogModeCount = 0x7f0800ad;

    public static final int clItemCategory = 0x7f0800ae;

    public static final int clItemCategoryNotesList = 0x7f0800af;

    public static final int clItemCommonRecordList = 0x7f0800b0;

    public static final int clItemMyCollectionList = 0x7f0800b1;

    public static final int clItemSpecial = 0x7f0800b2;

    public static final int clMyLogin = 0x7f0800b3;

    public static final int clQuestionResolveLayout = 0x7f0800b4;

    public static final int collectNum = 0x7f0800bc;

    public static final int dialog_view = 0x7f0800db;

    public static final int errorNum = 0x7f0800fa;

    public static final int etAddNotesContent = 0x7f0800fb;

    public static final int etAnswerFeedback = 0x7f0800fc;

    public static final int etFeedback = 0x7f0800fd;

    public static final int etLoginPassword = 0x7f0800fe;

    public static final int etLoginPhone = 0x7f0800ff;

    public static final int etNewPassword = 0x7f080100;

    public static final int etNewPasswordConfirm = 0x7f080101;

    public static final int etOldPassword = 0x7f080102;

    public static final int etRegisterPassword = 0x7f080103;

    public static final int etRegisterPhone = 0x7f080104;

    public static final int etRegisterSurePassword = 0x7f080105;

    public static final int hyAgreement = 0x7f08012b;

    public static final int hyXieYi = 0x7f08012c;

    public static final int img = 0x7f080133;

    public static final int imgCoursePic = 0x7f080134;

    public static final int includeNoData = 0x7f080139;

    public static final int includeUserAgreementLogin = 0x7f08013a;

    public static final int includeUserAgreementRegister = 0x7f08013b;

    public static final int itemViewMyAboutUs = 0x7f080143;

    public static final int itemViewMyClearRecord = 0x7f080144;

    public static final int itemViewMyCloseAccount = 0x7f080145;

    public static final int itemViewMyContactService = 0x7f080146;

    public static final int itemViewMyFeedback = 0x7f080147;

    public static final int itemViewMyOrder = 0x7f080148;

    public static final int itemViewMyVipCenter = 0x7f080149;

    public static final int itemViewMyYhxy = 0x7f08014a;

    public static final int itemViewMyYszc = 0x7f08014b;

    public static final int itemViewSynchronized = 0x7f08014c;

    public static final int itemViewUpdatePwd = 0x7f08014d;

    public static final int ivItemCategoryMore = 0x7f08014f;

    public static final int ivItemCommonRecordListEndIcon = 0x7f080150;

    public static final int ivItemCoursePicture = 0x7f080151;

    public static final int ivItemCourseTeacherPhoto = 0x7f080152;

    public static final int ivItemKeMuCategoryIcon = 0x7f080153;

    public static final int ivItemMemberCenter = 0x7f080154;

    public static final int ivItemMyCollectionMore = 0x7f080155;

    public static final int ivItemNotesMore = 0x7f080156;

    public static final int ivItemOrderPicture = 0x7f080157;

    public static final int ivItemSpecialIcon = 0x7f080158;

    public static final int ivItemTeacherPhoto = 0x7f080159;

    public static final int ivItemVipRemind = 0x7f08015a;

    public static final int ivKeMuFirstCategoryMore = 0x7f08015b;

    public static final int ivPersonalItemViewMore = 0x7f08015c;

    public static final int ivTabMyUserPhoto = 0x7f08015d;

    public static final int ivTitleBarBack = 0x7f08015e;

    public static final int ivWaitToPaymentOrderCourseImg = 0x7f08015f;

    public static final int iv_tabMainCustomView = 0x7f080160;

    public static final int layout_toast = 0x7f080166;

    public static final int lineItemCourseList = 0x7f08016e;

    public static final int lineItemOrderList = 0x7f08016f;

    public static final int lineItemOrderList2 = 0x7f080170;

    public static final int llAnswerFeedbackOptionsContent = 0x7f080174;

    public static final int llCourseListContent = 0x7f080175;

    public static final int llCourseTeacherContent = 0x7f080176;

    public static final int llHomeKeMuPopup = 0x7f080177;

    public static final int llItemCourseListContent = 0x7f080178;

    public static final int llItemStudyCourseTeacher = 0x7f080179;

    public static final int llMemberCenterContainer = 0x7f08017a;

    public static final int llQuestionOptions = 0x7f08017b;

    public static final int ll_main = 0x7f08017c;

    public static final int lycourseitem = 0x7f080184;

    public static final int memberAgreement = 0x7f08019f;

    public static final int pbDownload = 0x7f0801f1;

    public static final int progressBar = 0x7f0801fa;

    public static final int queryText = 0x7f0801fd;

    public static final int questionBody = 0x7f0801fe;

    public static final int questionScroll = 0x7f0801ff;

    public static final int questionTabBar = 0x7f080200;

    public static final int rbWaitToPaymentPayTypeZhiFuBao = 0x7f080203;

    public static final int rgWaitToPaymentPayType = 0x7f08020b;

    public static final int rl = 0x7f080211;

    public static final int rlTabHomeTitleBar = 0x7f080212;

    public static final int rlTabStudyTitle = 0x7f080213;

    public static final int rlTitleBarLayout = 0x7f080214;

    public static final int rvChooseKeMu = 0x7f080217;

    public static final int rvCourseListLayout = 0x7f080218;

    public static final int rvCouseNameList = 0x7f080219;

    public static final int rvExamResult = 0x7f08021a;

    public static final int rvHomeKeMuPopup = 0x7f08021b;

    public static final int rvHomePage = 0x7f08021c;

    public static final int rvItemHomePageSpecial = 0x7f08021d;

    public static final int rvListNumRecord = 0x7f08021e;

    public static final int rvMyCollection = 0x7f08021f;

    public static final int rvMyCourses = 0x7f080220;

    public static final int rvMyMistakes = 0x7f080221;

    public static final int rvMyNotes = 0x7f080222;

    public static final int rvMyOrder = 0x7f080223;

    public static final int rvPaperHistory = 0x7f080224;

    public static final int rvPractiseHistory = 0x7f080225;

    public static final int rvTabQueryList = 0x7f080226;

    public static final int rvTabStudy = 0x7f080227;

    public static final int rvTopicList = 0x7f080228;

    public static final int sc_view = 0x7f08022c;

    public static final int showTitle = 0x7f080246;

    public static final int spinnerMultiDifficulty = 0x7f080252;

    public static final int spinnerMultiScore = 0x7f080253;

    public static final int spinnerSingleDifficulty = 0x7f080254;

    public static final int spinnerSingleScore = 0x7f080255;

    public static final int switchShuffle = 0x7f08026d;

    public static final int test = 0x7f08027c;

    public static final int tipTextView = 0x7f08028e;

    public static final int tlCourseDetail = 0x7f080292;

    public static final int tlListNumRecord = 0x7f080293;

    public static final int tlMainTab = 0x7f080294;

    public static final int tlMyOrder = 0x7f080295;

    public static final int tlPractiseHistory = 0x7f080296;

    public static final int totalNum = 0x7f08029d;

    public static final int tvAboutUsContent = 0x7f0802a8;

    public static final int tvAnswerCard = 0x7f0802a9;

    public static final int tvAnswerCollection = 0x7f0802aa;

    public static final int tvAnswerSetting = 0x7f0802ab;

    public static final int tvAnswerTime = 0x7f0802ac;

    public static final int tvCancel = 0x7f0802ad;

    public static final int tvContactServiceContent = 0x7f0802ae;

    public static final int tvCourseDetailBuy = 0x7f0802af;

    public static final int tvCourseDetailContactService = 0x7f0802b0;

    public static final int tvCourseDetailPrice = 0x7f0802b1;

    public static final int tvCourseDetailStudyCount = 0x7f0802b2;

    public static final int tvCourseDetailSwitchKeMu = 0x7f0802b3;

    public static final int tvCourseName = 0x7f0802b4;

    public static final int tvDialogAnswerQuestionSubmit = 0x7f0802b5;

    public static final int tvDialogCancel = 0x7f0802b6;

    public static final int tvDialogContent = 0x7f0802b7;

    public static final int tvDialogModeCount100 = 0x7f0802b8;

    public static final int tvDialogModeCount15 = 0x7f0802b9;

    public static final int tvDialogModeCount50 = 0x7f0802ba;

    public static final int tvDialogModeCountAll = 0x7f0802bb;

    public static final int tvDialogModeCountTitle = 0x7f0802bc;

    public static final int tvDialogModeSave = 0x7f0802bd;

    public static final int tvDialogModeTitle = 0x7f0802be;

    public static final int tvDialogModeTypeStudy = 0x7f0802bf;

    public static final int tvDialogModeTypeTitle = 0x7f0802c0;

    public static final int tvDialogSure = 0x7f0802c1;

    public static final int tvDialogTitle = 0x7f0802c2;

    public static final int tvDownload = 0x7f0802c3;

    public static final int tvDownloadNum = 0x7f0802c4;

    public static final int tvExamResultAllResolve = 0x7f0802c5;

    public static final int tvExamResultErrorResolve = 0x7f0802c6;

    public static final int tvExamResultRightCount = 0x7f0802c7;

    public static final int tvItemAnswerQuestionCard = 0x7f0802c8;

    public static final int tvItemCategoryCompleteNum = 0x7f0802c9;

    public static final int tvItemCategoryTitle = 0x7f0802ca;

    public static final int tvItemCategoryTotalNum = 0x7f0802cb;

    public static final int tvItemCommonRecordListAnswer = 0x7f0802cc;

    public static final int tvItemCommonRecordListTime = 0x7f0802cd;

    public static final int tvItemCommonRecordListTitle = 0x7f0802ce;

    public static final int tvItemCourseListCourseName = 0x7f0802cf;

    public static final int tvItemCourseListCourseTime = 0x7f0802d0;

    public static final int tvItemCourseName = 0x7f0802d1;

    public static final int tvItemCourseTeacherIntroduce = 0x7f0802d2;

    public static final int tvItemCourseTeacherName = 0x7f0802d3;

    public static final int tvItemCourseTime = 0x7f0802d4;

    public static final int tvItemCourseTitle = 0x7f0802d5;

    public static final int tvItemKeMuCategoryName = 0x7f0802d6;

    public static final int tvItemListNumFirstChapterTitle = 0x7f0802d7;

    public static final int tvItemListNumFirstTotalCount = 0x7f0802d8;

    public static final int tvItemMemberCenterVipPrice = 0x7f0802d9;

    public static final int tvItemMemberCenterVipTime = 0x7f0802da;

    public static final int tvItemMyCollectionCount = 0x7f0802db;

    public static final int tvItemMyCollectionTitle = 0x7f0802dc;

    public static final int tvItemNoteTime = 0x7f0802dd;

    public static final int tvItemNotesTitle = 0x7f0802de;

    public static final int tvItemOptionContent = 0x7f0802df;

    public static final int tvItemOptionTitle = 0x7f0802e0;

    public static final int tvItemOrderListNumberTitle = 0x7f0802e1;

    public static final int tvItemOrderListOrderNumber = 0x7f0802e2;

    public static final int tvItemOrderListOrderTime = 0x7f0802e3;

    public static final int tvItemOrderListOrderTitle = 0x7f0802e4;

    public static final int tvItemOrderListPrice = 0x7f0802e5;

    public static final int tvItemPaperHistoryCompletedPercent = 0x7f0802e6;

    public static final int tvItemPaperHistoryCompletedPercentText = 0x7f0802e7;

    public static final int tvItemPaperHistoryCount = 0x7f0802e8;

    public static final int tvItemPaperHistoryMode = 0x7f0802e9;

    public static final int tvItemPaperHistoryTime = 0x7f0802ea;

    public static final int tvItemPaperHistoryTitle = 0x7f0802eb;

    public static final int tvItemPractiseHistoryCompletedPercent = 0x7f0802ec;

    public static final int tvItemPractiseHistoryCompletedPercentText = 0x7f0802ed;

    public static final int tvItemPractiseHistoryCount = 0x7f0802ee;

    public static final int tvItemPractiseHistoryMode = 0x7f0802ef;

    public static final int tvItemPractiseHistoryTime = 0x7f0802f0;

    public static final int tvItemPractiseHistoryTitle = 0x7f0802f1;

    public static final int tvItemSpecialName = 0x7f0802f2;

    public static final int tvItemSpecialSpace = 0x7f0802f3;

    public static final int tvItemStudyCourseOldPrice = 0x7f0802f4;

    public static final int tvItemStudyCoursePlay = 0x7f0802f5;

    public static final int tvItemStudyCourseRealPrice = 0x7f0802f6;

    public static final int tvItemStudyCourseStudyNum = 0x7f0802f7;

    public static final int tvItemTabStudyBgText = 0x7f0802f8;

    public static final int tvItemTabStudyCourseTitle = 0x7f0802f9;

    public static final int tvItemTabStudyRemindText = 0x7f0802fa;

    public static final int tvItemTeacherName = 0x7f0802fb;

    public static final int tvItemVipRemindText = 0x7f0802fc;

    public static final int tvKeMuFirstCategoryName = 0x7f0802fd;

    public static final int tvKeMuPopupMore = 0x7f0802fe;

    public static final int tvKeMuPopupSwitch = 0x7f0802ff;

    public static final int tvMultiCount = 0x7f080300;

    public static final int tvMyAlreadyQuestionCount = 0x7f080301;

    public static final int tvMyRightPercent = 0x7f080302;

    public static final int tvMyTotalQuestionCount = 0x7f080303;

    public static final int tvNoData = 0x7f080304;

    public static final int tvPersonalItemViewEndTitle = 0x7f080305;

    public static final int tvPersonalItemViewSubtitle = 0x7f080306;

    public static final int tvPersonalItemViewTitle = 0x7f080307;

    public static final int tvProblemContent = 0x7f080308;

    public static final int tvProgressText = 0x7f080309;

    public static final int tvQuestionAnswerAddNote = 0x7f08030a;

    public static final int tvQuestionAnswerFeedback = 0x7f08030b;

    public static final int tvQuestionAnswerFeedbackTitle = 0x7f08030c;

    public static final int tvQuestionAnswerNoteContent = 0x7f08030d;

    public static final int tvQuestionAnswerNoteTitle = 0x7f08030e;

    public static final int tvQuestionAnswerResolveContent = 0x7f08030f;

    public static final int tvQuestionAnswerResolveTitle = 0x7f080310;

    public static final int tvQuestionAnswerTitle = 0x7f080311;

    public static final int tvQuestionCurrentIndex = 0x7f080312;

    public static final int tvQuestionRightAnswerText = 0x7f080313;

    public static final int tvQuestionStem = 0x7f080314;

    public static final int tvQuestionTotalCount = 0x7f080315;

    public static final int tvQuestionType = 0x7f080316;

    public static final int tvQuestionUserAnswerText = 0x7f080317;

    public static final int tvReDoQuestionBtn = 0x7f080318;

    public static final int tvSalePrice = 0x7f080319;

    public static final int tvSingleCount = 0x7f08031a;

    public static final int tvStudyNow = 0x7f08031b;

    public static final int tvTabMyRemindText = 0x7f08031c;

    public static final int tvTabMyUserName = 0x7f08031d;

    public static final int tvTabStudyTitle = 0x7f08031e;

    public static final int tvTimeRequired = 0x7f08031f;

    public static final int tvTitleBarEndTitle = 0x7f080320;

    public static final int tvTitleBarTitle = 0x7f080321;

    public static final int tvTotalQuestions = 0x7f080322;

    public static final int tvTotalScore = 0x7f080323;

    public static final int tvUpdateDete = 0x7f080324;

    public static final int tvUpdateMsg = 0x7f080325;

    public static final int tvUserAgreement = 0x7f080326;

    public static final int tvUserPrivacy = 0x7f080327;

    public static final int tvWaitToPaymentOrderCopyOrderNumber = 0x7f080328;

    public static final int tvWaitToPaymentOrderCourseName = 0x7f080329;

    public static final int tvWaitToPaymentOrderCoursePrice = 0x7f08032a;

    public static final int tvWaitToPaymentOrderName = 0x7f08032b;

    public static final int tvWaitToPaymentOrderNumber = 0x7f08032c;

    public static final int tvWaitToPaymentOrderPrice = 0x7f08032d;

    public static final int tvWaitToPaymentOrderTime = 0x7f08032e;

    public static final int tvWaitToPaymentOrderValidTime = 0x7f08032f;

    public static final int tvWaitToPaymentPayContactService = 0x7f080330;

    public static final int tvWaitToPaymentPaySure = 0x7f080331;

    public static final int tv_tabMainCustomView = 0x7f080336;

    public static final int tv_toast_message = 0x7f080337;

    public static final int videoPlayer = 0x7f080340;

    public static final int viewAnswerBtn = 0x7f080344;

    public static final int viewDialogLine = 0x7f080345;

    public static final int viewDialogLineVertical = 0x7f080346;

    public static final int viewLineItemStudyCourse = 0x7f080347;

    public static final int viewPager = 0x7f080348;

    public static final int viewPagerCourseDetail = 0x7f080349;

    public static final int viewPersonalItemViewBottomLine = 0x7f08034a;

    public static final int viewTitleBarBottomLine = 0x7f08034b;

    public static final int vpMain = 0x7f080356;

    public static final int webView = 0x7f080357;

    public static final int webViewCourseIntroduce = 0x7f080358;

    public static final int znzjImgBtn = 0x7f080362;

    public static final int zsdImgBtn = 0x7f080363;
  }

  public static final class layout {
    private layout() {}

    public static final int activity_about_us = 0x7f0b001c;

    public static final int activity_add_notes = 0x7f0b001d;

    public static final int activity_answer_question = 0x7f0b001e;

    public static final int activity_answer_resolve_feedback = 0x7f0b001f;

    public static final int activity_choose_ke_mu = 0x7f0b0020;

    public static final int activity_contact_service = 0x7f0b0021;

    public static final int activity_course_detail = 0x7f0b0022;

    public static final int activity_discover = 0x7f0b0023;

    public static final int activity_exam_result = 0x7f0b0024;

    public static final int activity_feedback = 0x7f0b0025;

    public static final int activity_list_num_record = 0x7f0b0026;

    public static final int activity_login = 0x7f0b0027;

    public static final int activity_main = 0x7f0b0028;

    public static final int activity_member_center = 0x7f0b0029;

    public static final int activity_my_collection = 0x7f0b002a;

    public static final int activity_my_courses = 0x7f0b002b;

    public static final int activity_my_mistakes = 0x7f0b002c;

    public static final int activity_my_notes = 0x7f0b002d;

    public static final int activity_my_order = 0x7f0b002e;

    public static final int activity_paper_history = 0x7f0b002f;

    public static final int activity_practise_history = 0x7f0b0030;

    public static final int activity_problem_info = 0x7f0b0031;

    public static final int activity_question_type_select = 0x7f0b0032;

    public static final int activity_register = 0x7f0b0033;

    public static final int activity_test = 0x7f0b0034;

    public static final int activity_topic_list = 0x7f0b0035;

    public static final int activity_updatepassword = 0x7f0b0036;

    public static final int activity_wait_to_payment_order = 0x7f0b0037;

    public static final int activity_web_view = 0x7f0b0038;

    public static final int activity_welcome = 0x7f0b0039;

    public static final int activity_zujuan = 0x7f0b003a;

    public static final int dialog_answer_course_kemu = 0x7f0b004c;

    public static final int dialog_answer_question_card = 0x7f0b004d;

    public static final int dialog_answer_setting = 0x7f0b004e;

    public static final int dialog_download_msg = 0x7f0b004f;

    public static final int dialog_first_start_app = 0x7f0b0050;

    public static final int dialog_mistake_answer_question_card = 0x7f0b0051;

    public static final int dialog_question_mode = 0x7f0b0052;

    public static final int dialog_update_msg = 0x7f0b0053;

    public static final int empty_view = 0x7f0b0054;

    public static final int fragment_answer_question = 0x7f0b0055;

    public static final int fragment_course_introduce = 0x7f0b0056;

    public static final int fragment_course_list = 0x7f0b0057;

    public static final int fragment_course_teacher = 0x7f0b0058;

    public static final int fragment_study_child_tab = 0x7f0b0059;

    public static final int fragment_tab_my = 0x7f0b005a;

    public static final int fragment_tab_query = 0x7f0b005b;

    public static final int fragment_tab_question_bank = 0x7f0b005c;

    public static final int fragment_tab_study = 0x7f0b005d;

    public static final int include_common_title_bar = 0x7f0b005e;

    public static final int include_hy_agreement = 0x7f0b005f;

    public static final int include_no_data = 0x7f0b0060;

    public static final int include_user_agreement = 0x7f0b0061;

    public static final int item_answer_question_card_dialog = 0x7f0b0062;

    public static final int item_chapter_list = 0x7f0b0063;

    public static final int item_common_record_list = 0x7f0b0064;

    public static final int item_course_detail_course = 0x7f0b0065;

    public static final int item_course_detail_course_list = 0x7f0b0066;

    public static final int item_course_detail_teacher_list = 0x7f0b0067;

    public static final int item_discover_list = 0x7f0b0068;

    public static final int item_home_page_special_item_layout = 0x7f0b0069;

    public static final int item_home_page_type_banner = 0x7f0b006a;

    public static final int item_home_page_type_category = 0x7f0b006b;

    public static final int item_home_page_type_chapter_title_layout = 0x7f0b006c;

    public static final int item_home_page_type_special_layout = 0x7f0b006d;

    public static final int item_home_page_type_vip_layout = 0x7f0b006e;

    public static final int item_ke_mu_first_category = 0x7f0b006f;

    public static final int item_ke_mu_second_category = 0x7f0b0070;

    public static final int item_ke_mu_select_category = 0x7f0b0071;

    public static final int item_list_num_first_level = 0x7f0b0072;

    public static final int item_member_center = 0x7f0b0073;

    public static final int item_my_collection_list = 0x7f0b0074;

    public static final int item_my_courses_list = 0x7f0b0075;

    public static final int item_my_notes_list = 0x7f0b0076;

    public static final int item_my_order_list = 0x7f0b0077;

    public static final int item_paper_history_list = 0x7f0b0078;

    public static final int item_practise_history_list = 0x7f0b0079;

    public static final int item_question_options = 0x7f0b007a;

    public static final int item_study_course_teacher = 0x7f0b007b;

    public static final int item_tab_study_course = 0x7f0b007c;

    public static final int item_tab_study_course_swtich = 0x7f0b007d;

    public static final int item_topic_category_list = 0x7f0b007e;

    public static final int layout_img_text_view_picture = 0x7f0b0085;

    public static final int layout_personal_center_item_view = 0x7f0b0086;

    public static final int layout_tab_main_custom_view = 0x7f0b0087;

    public static final int layout_toast = 0x7f0b0088;

    public static final int loading_dialog = 0x7f0b0089;

    public static final int popup_home_page_ku_mu_category = 0x7f0b00c3;
  }

  public static final class mipmap {
    private mipmap() {}

    public static final int answer_card = 0x7f0d0000;

    public static final int answer_time = 0x7f0d0001;

    public static final int banner1 = 0x7f0d0002;

    public static final int banner2 = 0x7f0d0003;

    public static final int banner3 = 0x7f0d0004;

    public static final int collection = 0x7f0d0005;

    public static final int collection_selected = 0x7f0d0006;

    public static final int contact_service = 0x7f0d0007;

    public static final int course_list_play_icon = 0x7f0d0008;

    public static final int home_vip = 0x7f0d0009;

    public static final int ic_launcher = 0x7f0d000a;

    public static final int ic_launcher_foreground = 0x7f0d000b;

    public static final int ic_launcher_round = 0x7f0d000c;

    public static final int ic_search = 0x7f0d000d;

    public static final int icon_more = 0x7f0d000e;

    public static final int img_welcome = 0x7f0d000f;

    public static final int ke_mu_selected = 0x7f0d0010;

    public static final int ke_mu_un_selected = 0x7f0d0011;

    public static final int order_picture = 0x7f0d0012;

    public static final int question_options_error = 0x7f0d0013;

    public static final int question_options_error_dx = 0x7f0d0014;

    public static final int question_options_normal = 0x7f0d0015;

    public static final int question_options_normal_dx = 0x7f0d0016;

    public static final int question_options_right = 0x7f0d0017;

    public static final int question_options_right_dx = 0x7f0d0018;

    public static final int question_options_selected = 0x7f0d0019;

    public static final int question_options_selected_dx = 0x7f0d001a;

    public static final int select = 0x7f0d001b;

    public static final int select_default = 0x7f0d001c;

    public static final int setting = 0x7f0d001d;

    public static final int setting_white = 0x7f0d001e;

    public static final int special_chapter = 0x7f0d001f;

    public static final int special_everyday = 0x7f0d0020;

    public static final int special_my_collection = 0x7f0d0021;

    public static final int special_my_mistake = 0x7f0d0022;

    public static final int special_my_note = 0x7f0d0023;

    public static final int special_past_year_question = 0x7f0d0024;

    public static final int special_practice_history = 0x7f0d0025;

    public static final int special_simulation = 0x7f0d0026;

    public static final int special_synthesize = 0x7f0d0027;

    public static final int special_vip_center = 0x7f0d0028;

    public static final int switch_category = 0x7f0d0029;

    public static final int switch_off = 0x7f0d002a;

    public static final int switch_on = 0x7f0d002b;

    public static final int tab_main_discover_default = 0x7f0d002c;

    public static final int tab_main_discover_selected = 0x7f0d002d;

    public static final int tab_main_home_default = 0x7f0d002e;

    public static final int tab_main_home_selected = 0x7f0d002f;

    public static final int tab_main_my_default = 0x7f0d0030;

    public static final int tab_main_my_selected = 0x7f0d0031;

    public static final int tab_main_query_default = 0x7f0d0032;

    public static final int tab_main_query_selected = 0x7f0d0033;

    public static final int tab_main_study_default = 0x7f0d0034;

    public static final int tab_main_study_selected = 0x7f0d0035;

    public static final int user_photo_default = 0x7f0d0036;

    public static final int vip = 0x7f0d0037;

    public static final int vip_red = 0x7f0d0038;

    public static final int wei_xin = 0x7f0d0039;

    public static final int zhi_fu_bao = 0x7f0d003a;

    public static final int zlzj = 0x7f0d003b;

    public static final int zsd = 0x7f0d003c;
  }

  public static final class string {
    private string() {}

    public static final int app_name = 0x7f0f001c;

    public static final int daytime = 0x7f0f0035;

    public static final int layout_toast = 0x7f0f003f;

    public static final int light = 0x7f0f0040;
  }

  public static final class style {
    private style() {}

    public static final int ShapeCircleImageView = 0x7f100196;

    public static final int Theme_QuestionBank = 0x7f100276;

    public static final int loading_dialog = 0x7f100463;

    public static final int startAppTheme = 0x7f100465;

    public static final int submitBtnStyle = 0x7f100466;
  }

  public static final class styleable {
    private styleable() {}

    public static final int[] PersonalCenterItemView = {
      0x7f0301ec, 0x7f0301ed, 0x7f0301ee, 0x7f0301ef, 0x7f03041f, 0x7f030420, 0x7f030458, 0x7f03045d, 0x7f03045e, 0x7f0304e6,
      0x7f0304f5, 0x7f0304f6
    };

    public static final int PersonalCenterItemView_end_icon = 0;

    public static final int PersonalCenterItemView_end_text = 1;

    public static final int PersonalCenterItemView_end_textColor = 2;

    public static final int PersonalCenterItemView_end_textSize = 3;

    public static final int PersonalCenterItemView_show_bottomLine = 4;

    public static final int PersonalCenterItemView_show_endIcon = 5;

    public static final int PersonalCenterItemView_subtitle = 6;

    public static final int PersonalCenterItemView_subtitle_textColor = 7;

    public static final int PersonalCenterItemView_subtitle_textSize = 8;

    public static final int PersonalCenterItemView_title = 9;

    public static final int PersonalCenterItemView_title_textColor = 10;

    public static final int PersonalCenterItemView_title_textSize = 11;
  }

  public static final class xml {
    private xml() {}

    public static final int network_security_config = 0x7f120001;
  }
}
