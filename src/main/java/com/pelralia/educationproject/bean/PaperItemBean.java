/*
 * Holds a group of questions and their answer options in a tree of plain data objects. The outer
 * bean sorts questions into several lists, each QLListBean is one question that can nest more
 * QLListBeans as sub-questions, and each question carries two differently shaped option lists. No
 * method computes anything: each accessor only reads or writes its own field, so all meaning comes
 * from whoever fills the fields. Every class in the tree implements Serializable, so the whole
 * graph can go through Java serialization as one object as long as the List instances put into it
 * are serializable too.
 */
package com.pelralia.educationproject.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Outer node of the tree. Field names copy the spelling of the keys listed below, capital first
 * letters included, so keep them unchanged if the data is bound to fields by name.
 */
public class PaperItemBean implements Serializable {
    /**
     * Fixed stream version for Java serialization. Changing it makes instances written with the
     * old value fail to read back with InvalidClassException.
     */
    private static final long serialVersionUID = 2961210650842808961L;
    /**
     * CheckList : null
     * isScore : 0.0
     * QLList : [{"Analysis":"在客观事物各种联系和表象中把握其本质和客观规律，这个属于()","AnswerValue":"A","AppAnalysis":"在客观事物各种联系和表象中把握其本质和客观规律，这个属于 ：？","AppQuestionTitle":"在{客观事物}各种联系和表象中把握其{本质}和{客观规律}，这个属于 ：？","CorrectTimes":null,"ErrorTimes":null,"Keywords":"知识 #知识点 #知识点&学生","Knowledge":"感性认识和理性认识的辩证关系(感性认识和理性认识的来源)#大纲让掌握的知识点#感性认识和理性认识的来源","Mi_Analysis":"","Mi_QuestionTitle":"","PaperDetailId":8,"PaperId":"033622e9-3f0c-4683-8ead-dff75d98e7b0","ParentQuestionTitle":null,"ParticipantCount":135,"Picture":null,"PictureOss":"","QOptionList":[{"IsCorrect":true,"Mi_Text":"","OptPicture":"","OptionId":"cbc1482a-eb27-444e-b6ce-8c9de455169d","QId":"c0bb48a9-753d-49c1-a18d-fd07173dd2bd","Sort":1,"Text":"理性认识","Value":"A"},{"IsCorrect":false,"Mi_Text":"","OptPicture":"","OptionId":"1f6ccb24-6180-4ec1-89ae-9ada434b0b11","QId":"c0bb48a9-753d-49c1-a18d-fd07173dd2bd","Sort":2,"Text":"感性认识","Value":"B"},{"IsCorrect":false,"Mi_Text":"","OptPicture":"","OptionId":"256527fc-957e-4aa7-97be-98742ce98c64","QId":"c0bb48a9-753d-49c1-a18d-fd07173dd2bd","Sort":3,"Text":"经验主义","Value":"C"},{"IsCorrect":false,"Mi_Text":"","OptPicture":"","OptionId":"6b5b6b7e-fdbd-44e2-b5a9-b2603d53d121","QId":"c0bb48a9-753d-49c1-a18d-fd07173dd2bd","Sort":4,"Text":"现象","Value":"D"}],"QOptionLists":[{"IsCorrect":false,"Mi_Text":"","OptPicture":"","OptionId":"cbc1482a-eb27-444e-b6ce-8c9de455169d","QId":"c0bb48a9-753d-49c1-a18d-fd07173dd2bd","Sort":1,"SortText":"A","Text":"理性认识"},{"IsCorrect":false,"Mi_Text":"","OptPicture":"","OptionId":"1f6ccb24-6180-4ec1-89ae-9ada434b0b11","QId":"c0bb48a9-753d-49c1-a18d-fd07173dd2bd","Sort":2,"SortText":"B","Text":"感性认识"},{"IsCorrect":false,"Mi_Text":"","OptPicture":"","OptionId":"256527fc-957e-4aa7-97be-98742ce98c64","QId":"c0bb48a9-753d-49c1-a18d-fd07173dd2bd","Sort":3,"SortText":"C","Text":"经验主义"},{"IsCorrect":false,"Mi_Text":"","OptPicture":"","OptionId":"6b5b6b7e-fdbd-44e2-b5a9-b2603d53d121","QId":"c0bb48a9-753d-49c1-a18d-fd07173dd2bd","Sort":4,"SortText":"D","Text":"现象"}],"QSublevelList":null,"Qid":"c0bb48a9-753d-49c1-a18d-fd07173dd2bd","QuestionTitle":"在客观事物各种联系和表象中把握其本质和客观规律，这个属于()","QuestionType":1,"QuestionTypeName":null,"Score":3,"SectionTitle":null,"Sort":1,"SortId":"783189b9-780e-401d-8cdb-c29aa30f91c3"}]
     * QuestionType : 1
     * QuestionTypeName : 单选题(1)
     * RadioList : [{"Analysis":"在客观事物各种联系和表象中把握其本质和客观规律，这个属于()","AnswerValue":"A","AppAnalysis":"在客观事物各种联系和表象中把握其本质和客观规律，这个属于 ：？","AppQuestionTitle":"在{客观事物}各种联系和表象中把握其{本质}和{客观规律}，这个属于 ：？","CorrectTimes":0,"ErrorTimes":0,"Keywords":"知识 #知识点 #知识点&学生","Knowledge":"感性认识和理性认识的辩证关系(感性认识和理性认识的来源)#大纲让掌握的知识点#感性认识和理性认识的来源","Mi_Analysis":"","Mi_QuestionTitle":"","PaperDetailId":8,"PaperId":"033622e9-3f0c-4683-8ead-dff75d98e7b0","ParentQuestionTitle":null,"ParticipantCount":135,"Picture":null,"PictureOss":"","QOptionList":[{"IsCorrect":true,"Mi_Text":"","OptPicture":"","OptionId":"cbc1482a-eb27-444e-b6ce-8c9de455169d","QId":"c0bb48a9-753d-49c1-a18d-fd07173dd2bd","Sort":1,"Text":"理性认识","Value":"A"},{"IsCorrect":false,"Mi_Text":"","OptPicture":"","OptionId":"1f6ccb24-6180-4ec1-89ae-9ada434b0b11","QId":"c0bb48a9-753d-49c1-a18d-fd07173dd2bd","Sort":2,"Text":"感性认识","Value":"B"},{"IsCorrect":false,"Mi_Text":"","OptPicture":"","OptionId":"256527fc-957e-4aa7-97be-98742ce98c64","QId":"c0bb48a9-753d-49c1-a18d-fd07173dd2bd","Sort":3,"Text":"经验主义","Value":"C"},{"IsCorrect":false,"Mi_Text":"","OptPicture":"","OptionId":"6b5b6b7e-fdbd-44e2-b5a9-b2603d53d121","QId":"c0bb48a9-753d-49c1-a18d-fd07173dd2bd","Sort":4,"Text":"现象","Value":"D"}],"QOptionLists":[{"IsCorrect":false,"Mi_Text":"","OptPicture":"","OptionId":"cbc1482a-eb27-444e-b6ce-8c9de455169d","QId":"c0bb48a9-753d-49c1-a18d-fd07173dd2bd","Sort":1,"SortText":"A","Text":"理性认识"},{"IsCorrect":false,"Mi_Text":"","OptPicture":"","OptionId":"1f6ccb24-6180-4ec1-89ae-9ada434b0b11","QId":"c0bb48a9-753d-49c1-a18d-fd07173dd2bd","Sort":2,"SortText":"B","Text":"感性认识"},{"IsCorrect":false,"Mi_Text":"","OptPicture":"","OptionId":"256527fc-957e-4aa7-97be-98742ce98c64","QId":"c0bb48a9-753d-49c1-a18d-fd07173dd2bd","Sort":3,"SortText":"C","Text":"经验主义"},{"IsCorrect":false,"Mi_Text":"","OptPicture":"","OptionId":"6b5b6b7e-fdbd-44e2-b5a9-b2603d53d121","QId":"c0bb48a9-753d-49c1-a18d-fd07173dd2bd","Sort":4,"SortText":"D","Text":"现象"}],"QSublevelList":null,"Qid":"c0bb48a9-753d-49c1-a18d-fd07173dd2bd","QuestionTitle":"在客观事物各种联系和表象中把握其本质和客观规律，这个属于()","QuestionType":1,"QuestionTypeName":null,"Score":3,"SectionTitle":null,"Sort":1,"SortId":"783189b9-780e-401d-8cdb-c29aa30f91c3"}]
     * ReadList : null
     * Sort : 0
     * TrueFalseList : null
     */

    private List<QLListBean> CheckList;
    /**
     * Separate from the isScore on each QLListBean, and no code here copies one into the other. As
     * a primitive double it reads 0.0 until set.
     */
    private double isScore;
    /**
     * QLList, CheckList, RadioList, ReadList and TrueFalseList all hold QLListBean, and the bean
     * ties none of them to QuestionType. In the listed data QLList and RadioList carry the same
     * question while the other three are null, so check each list for null before iterating.
     */
    private List<QLListBean> QLList;
    /**
     * Primitive int, so an absent value reads 0. Nothing here keeps it consistent with
     * QuestionTypeName; the two are set independently.
     */
    private int QuestionType;
    private String QuestionTypeName;
    private List<QLListBean> RadioList;
    private List<QLListBean> ReadList;
    /**
     * Plain int with no range check, and this class never reorders any list by it.
     */
    private int Sort;
    private List<QLListBean> TrueFalseList;

    /**
     * Each list getter hands back the stored list itself, not a copy. Adding to or clearing the
     * returned list changes this bean, and the getter returns null when the list was never set.
     */
    public List<QLListBean> getCheckList() {
        return CheckList;
    }

    public double getIsScore() {
        return isScore;
    }

    public List<QLListBean> getQLList() {
        return QLList;
    }

    public int getQuestionType() {
        return QuestionType;
    }

    public String getQuestionTypeName() {
        return QuestionTypeName;
    }

    public List<QLListBean> getRadioList() {
        return RadioList;
    }

    public List<QLListBean> getReadList() {
        return ReadList;
    }

    public int getSort() {
        return Sort;
    }

    public List<QLListBean> getTrueFalseList() {
        return TrueFalseList;
    }

    /**
     * The parameter is lowercase, so the bare assignment reaches the capitalized field. Like every
     * list setter here, it keeps the caller's list by reference, so later changes the caller makes
     * to that list show through this bean.
     */
    public void setCheckList(List<QLListBean> checkList) {
        CheckList = checkList;
    }

    public void setIsScore(double isScore) {
        this.isScore = isScore;
    }

    public void setQLList(List<QLListBean> QLList) {
        this.QLList = QLList;
    }

    public void setQuestionType(int QuestionType) {
        this.QuestionType = QuestionType;
    }

    public void setQuestionTypeName(String QuestionTypeName) {
        this.QuestionTypeName = QuestionTypeName;
    }

    public void setRadioList(List<QLListBean> RadioList) {
        this.RadioList = RadioList;
    }

    public void setReadList(List<QLListBean> ReadList) {
        this.ReadList = ReadList;
    }

    public void setSort(int Sort) {
        this.Sort = Sort;
    }

    public void setTrueFalseList(List<QLListBean> TrueFalseList) {
        this.TrueFalseList = TrueFalseList;
    }

    /**
     * One question. QSublevelList holds more QLListBeans of this same class, so a question can
     * carry sub-questions to any depth. A recursive walk has to stop on a null or empty
     * QSublevelList, and serialization follows the nested lists as well.
     */
    public static class QLListBean implements Serializable {
        /**
         * This nested class has its own stream version, independent of the outer one, and the same
         * compatibility rule applies.
         */
        private static final long serialVersionUID = 3162058302677398479L;
        /**
         * Analysis : 在客观事物各种联系和表象中把握其本质和客观规律，这个属于()
         * AnswerValue : A
         * AppAnalysis : 在客观事物各种联系和表象中把握其本质和客观规律，这个属于 ：？
         * AppQuestionTitle : 在{客观事物}各种联系和表象中把握其{本质}和{客观规律}，这个属于 ：？
         * CorrectTimes : null
         * ErrorTimes : null
         * Keywords : 知识 #知识点 #知识点&学生
         * Knowledge : 感性认识和理性认识的辩证关系(感性认识和理性认识的来源)#大纲让掌握的知识点#感性认识和理性认识的来源
         * Mi_Analysis :
         * Mi_QuestionTitle :
         * PaperDetailId : 8
         * PaperId : 033622e9-3f0c-4683-8ead-dff75d98e7b0
         * ParentQuestionTitle : null
         * ParticipantCount : 135
         * Picture : null
         * PictureOss :
         * QOptionList : [{"IsCorrect":true,"Mi_Text":"","OptPicture":"","OptionId":"cbc1482a-eb27-444e-b6ce-8c9de455169d","QId":"c0bb48a9-753d-49c1-a18d-fd07173dd2bd","Sort":1,"Text":"理性认识","Value":"A"},{"IsCorrect":false,"Mi_Text":"","OptPicture":"","OptionId":"1f6ccb24-6180-4ec1-89ae-9ada434b0b11","QId":"c0bb48a9-753d-49c1-a18d-fd07173dd2bd","Sort":2,"Text":"感性认识","Value":"B"},{"IsCorrect":false,"Mi_Text":"","OptPicture":"","OptionId":"256527fc-957e-4aa7-97be-98742ce98c64","QId":"c0bb48a9-753d-49c1-a18d-fd07173dd2bd","Sort":3,"Text":"经验主义","Value":"C"},{"IsCorrect":false,"Mi_Text":"","OptPicture":"","OptionId":"6b5b6b7e-fdbd-44e2-b5a9-b2603d53d121","QId":"c0bb48a9-753d-49c1-a18d-fd07173dd2bd","Sort":4,"Text":"现象","Value":"D"}]
         * QOptionLists : [{"IsCorrect":false,"Mi_Text":"","OptPicture":"","OptionId":"cbc1482a-eb27-444e-b6ce-8c9de455169d","QId":"c0bb48a9-753d-49c1-a18d-fd07173dd2bd","Sort":1,"SortText":"A","Text":"理性认识"},{"IsCorrect":false,"Mi_Text":"","OptPicture":"","OptionId":"1f6ccb24-6180-4ec1-89ae-9ada434b0b11","QId":"c0bb48a9-753d-49c1-a18d-fd07173dd2bd","Sort":2,"SortText":"B","Text":"感性认识"},{"IsCorrect":false,"Mi_Text":"","OptPicture":"","OptionId":"256527fc-957e-4aa7-97be-98742ce98c64","QId":"c0bb48a9-753d-49c1-a18d-fd07173dd2bd","Sort":3,"SortText":"C","Text":"经验主义"},{"IsCorrect":false,"Mi_Text":"","OptPicture":"","OptionId":"6b5b6b7e-fdbd-44e2-b5a9-b2603d53d121","QId":"c0bb48a9-753d-49c1-a18d-fd07173dd2bd","Sort":4,"SortText":"D","Text":"现象"}]
         * QSublevelList : null
         * Qid : c0bb48a9-753d-49c1-a18d-fd07173dd2bd
         * QuestionTitle : 在客观事物各种联系和表象中把握其本质和客观规律，这个属于()
         * QuestionType : 1
         * QuestionTypeName : null
         * Score : 3
         * SectionTitle : null
         * Sort : 1
         * SortId : 783189b9-780e-401d-8cdb-c29aa30f91c3
         */

        private String Analysis;          //答案解析
        private String AnswerValue;       //答案选项值
        private String AppAnalysis;       //答案解析的APP版
        private String AppQuestionTitle;  //题干App版
        /**
         * CorrectTimes and ErrorTimes are primitive ints, so each reads 0 whenever no value was
         * set, and 0 therefore also stands for an absent value.
         */
        private int CorrectTimes;         //错题正确次数
        /**
         * Kept as text, not as a date type. This class does no parsing or formatting of it.
         */
        private String CreatorTime;       //创建时间
        private int ErrorTimes;           //错题错误次数
        private String ErrorValue;        //错误值
        /**
         * An int rather than a boolean, so the meaning of each value rests with the code that sets
         * it. It is 0 until set.
         */
        private int isFavorite;           //是否是收藏或重做题目
        private String Keywords;          //关键字
        private String Knowledge;         //知识点的解析
        /**
         * Not among the listed keys and never derived from Knowledge in this class. It stays null
         * until setKnowledgeList is called.
         */
        private List<String> KnowledgeList;
        private String Mi_Analysis;       //正解析
        private String Mi_QuestionTitle;  //正题干
        /**
         * An int key held alongside the string PaperId. The two are unrelated in this class.
         */
        private int PaperDetailId;
        private String PaperId;           //考卷Id
        /**
         * Not among the listed keys. Like ParentQuestionTitle and QParentId, it is only stored; no
         * code here copies it from the enclosing question.
         */
        private String ParentPicture;
        private String ParentQuestionTitle; //父级标题
        private int ParticipantCount;     //用户参与度
        /**
         * Picture and PictureOss are two independent string slots. In the listed data Picture is
         * null while PictureOss is empty, so callers should treat both null and "" as no picture.
         */
        private String Picture;
        private String PictureOss;
        /**
         * Each entry flags its own correctness. In the listed data exactly one option has
         * IsCorrect true, and its Value "A" matches this question's AnswerValue "A".
         */
        private List<QOptionListBean> QOptionList;
        /**
         * The same options in a second shape that adds SortText. In the listed data every entry
         * here has IsCorrect false, so there only QOptionList and AnswerValue identify the right
         * answer.
         */
        private List<QOptionListsBean> QOptionLists;
        private List<QLListBean> QSublevelList;   //子级列表
        private String Qid;               //题目id
        private String QuestionTitle;     //题干
        private int QuestionType;         //题目类型
        private String QuestionTypeName;  //题目类型名称
        /**
         * A double, so fractional scores fit. The listed value 3 reads back as 3.0.
         */
        private double Score;             //题目分数
        private String SectionTitle;
        private int Sort;                 //排序
        private String SortId;
        private String QParentId;            //题目父级id
        private int position;             //记录父级item的位置
        private int childPosition;        //记录子级item的位置
        /**
         * Independent of the outer PaperItemBean.isScore. As a primitive it is 0.0 until set.
         */
        private double isScore;
        /**
         * The accessors are isShowSectionTitle() and setShowSectionTitle(), so JavaBeans
         * introspection names the property showSectionTitle while the field itself is
         * isShowSectionTitle. A binder that matches by field name and one that matches by accessor
         * therefore see different names.
         */
        private boolean isShowSectionTitle;
        /**
         * CollectionPicture, CollectionPictureOss, CollectionPaperId and CollectionScore parallel
         * Picture, PictureOss, PaperId and Score as separate fields. Setting one group never
         * changes the other.
         */
        private String CollectionPicture;          //收藏用
        private String CollectionPictureOss;
        private String CollectionPaperId;
        private double CollectionScore;
        private int sortPosition;         //记录大排序位置
        private int QErrorId;//错Id

        public String getAnalysis() {
            return Analysis;
        }

        public String getAnswerValue() {
            return AnswerValue;
        }

        public String getAppAnalysis() {
            return AppAnalysis;
        }

        public String getAppQuestionTitle() {
            return AppQuestionTitle;
        }

        public int getChildPosition() {
            return childPosition;
        }

        public String getCollectionPaperId() {
            return CollectionPaperId;
        }

        public String getCollectionPicture() {
            return CollectionPicture;
        }

        public String getCollectionPictureOss() {
            return CollectionPictureOss;
        }

        public double getCollectionScore() {
            return CollectionScore;
        }

        public int getCorrectTimes() {
            return CorrectTimes;
        }


        public String getCreatorTime() {
            return CreatorTime;
        }

        public int getErrorTimes() {
            return ErrorTimes;
        }

        public String getErrorValue() {
            return ErrorValue;
        }

        public int getIsFavorite() {
            return isFavorite;
        }

        public double getIsScore() {
            return isScore;
        }

        public String getKeywords() {
            return Keywords;
        }

        public String getKnowledge() {
            return Knowledge;
        }

        public List<String> getKnowledgeList() {
            return KnowledgeList;
        }

        public String getMi_Analysis() {
            return Mi_Analysis;
        }

        public String getMi_QuestionTitle() {
            return Mi_QuestionTitle;
        }

        public int getPaperDetailId() {
            return PaperDetailId;
        }

        public String getPaperId() {
            return PaperId;
        }

        public String getParentPicture() {
            return ParentPicture;
        }

        public String getParentQuestionTitle() {
            return ParentQuestionTitle;
        }

        public int getParticipantCount() {
            return ParticipantCount;
        }

        public String getPicture() {
            return Picture;
        }

        public String getPictureOss() {
            return PictureOss;
        }

        public int getPosition() {
            return position;
        }

        public int getQErrorId() {
            return QErrorId;
        }

        public List<QOptionListBean> getQOptionList() {
            return QOptionList;
        }

        public List<QOptionListsBean> getQOptionLists() {
            return QOptionLists;
        }

        public String getQParentId() {
            return QParentId;
        }

        /**
         * Returns the live child list, or null for a question that has no sub-questions, as in the
         * listed data.
         */
        public List<QLListBean> getQSublevelList() {
            return QSublevelList;
        }

        public String getQid() {
            return Qid;
        }

        public String getQuestionTitle() {
            return QuestionTitle;
        }

        public int getQuestionType() {
            return QuestionType;
        }

        public String getQuestionTypeName() {
            return QuestionTypeName;
        }

        public double getScore() {
            return Score;
        }

        public String getSectionTitle() {
            return SectionTitle;
        }

        public int getSort() {
            return Sort;
        }

        public String getSortId() {
            return SortId;
        }

        public int getSortPosition() {
            return sortPosition;
        }

        /**
         * Returns false until setShowSectionTitle(true) is called, because the field is a
         * primitive boolean.
         */
        public boolean isShowSectionTitle() {
            return isShowSectionTitle;
        }

        public void setAnalysis(String Analysis) {
            this.Analysis = Analysis;
        }

        public void setAnswerValue(String AnswerValue) {
            this.AnswerValue = AnswerValue;
        }

        public void setAppAnalysis(String AppAnalysis) {
            this.AppAnalysis = AppAnalysis;
        }

        public void setAppQuestionTitle(String AppQuestionTitle) {
            this.AppQuestionTitle = AppQuestionTitle;
        }

        public void setChildPosition(int childPosition) {
            this.childPosition = childPosition;
        }

        public void setCollectionPaperId(String collectionPaperId) {
            CollectionPaperId = collectionPaperId;
        }

        public void setCollectionPicture(String collectionPicture) {
            CollectionPicture = collectionPicture;
        }

        public void setCollectionPictureOss(String collectionPictureOss) {
            CollectionPictureOss = collectionPictureOss;
        }

        public void setCollectionScore(double collectionScore) {
            CollectionScore = collectionScore;
        }

        public void setCorrectTimes(int CorrectTimes) {
            this.CorrectTimes = CorrectTimes;
        }

        public void setCreatorTime(String creatorTime) {
            CreatorTime = creatorTime;
        }

        public void setErrorTimes(int ErrorTimes) {
            this.ErrorTimes = ErrorTimes;
        }

        public void setErrorValue(String errorValue) {
            ErrorValue = errorValue;
        }

        public void setIsFavorite(int isFavorite) {
            this.isFavorite = isFavorite;
        }

        public void setIsScore(double isScore) {
            this.isScore = isScore;
        }

        public void setKeywords(String Keywords) {
            this.Keywords = Keywords;
        }

        public void setKnowledge(String Knowledge) {
            this.Knowledge = Knowledge;
        }

        /**
         * Stores the given list as is. Passing null clears it.
         */
        public void setKnowledgeList(List<String> knowledgeList) {
            KnowledgeList = knowledgeList;
        }

        public void setMi_Analysis(String Mi_Analysis) {
            this.Mi_Analysis = Mi_Analysis;
        }

        public void setMi_QuestionTitle(String Mi_QuestionTitle) {
            this.Mi_QuestionTitle = Mi_QuestionTitle;
        }

        public void setPaperDetailId(int PaperDetailId) {
            this.PaperDetailId = PaperDetailId;
        }

        public void setPaperId(String PaperId) {
            this.PaperId = PaperId;
        }

        public void setParentPicture(String parentPicture) {
            ParentPicture = parentPicture;
        }

        public void setParentQuestionTitle(String ParentQuestionTitle) {
            this.ParentQuestionTitle = ParentQuestionTitle;
        }

        public void setParticipantCount(int ParticipantCount) {
            this.ParticipantCount = ParticipantCount;
        }

        public void setPicture(String Picture) {
            this.Picture = Picture;
        }

        public void setPictureOss(String pictureOss) {
            PictureOss = pictureOss;
        }

        public void setPosition(int position) {
            this.position = position;
        }

        public void setQErrorId(int QErrorId) {
            this.QErrorId = QErrorId;
        }

        public void setQOptionList(List<QOptionListBean> QOptionList) {
            this.QOptionList = QOptionList;
        }

        public void setQOptionLists(List<QOptionListsBean> QOptionLists) {
            this.QOptionLists = QOptionLists;
        }

        public void setQParentId(String QParentId) {
            this.QParentId = QParentId;
        }

        /**
         * Attaching children does not set their QParentId, position or childPosition. Callers have
         * to set those on each child themselves.
         */
        public void setQSublevelList(List<QLListBean> QSublevelList) {
            this.QSublevelList = QSublevelList;
        }

        public void setQid(String Qid) {
            this.Qid = Qid;
        }

        public void setQuestionTitle(String QuestionTitle) {
            this.QuestionTitle = QuestionTitle;
        }

        public void setQuestionType(int QuestionType) {
            this.QuestionType = QuestionType;
        }

        public void setQuestionTypeName(String QuestionTypeName) {
            this.QuestionTypeName = QuestionTypeName;
        }

        public void setScore(double Score) {
            this.Score = Score;
        }

        public void setSectionTitle(String SectionTitle) {
            this.SectionTitle = SectionTitle;
        }

        public void setShowSectionTitle(boolean showSectionTitle) {
            isShowSectionTitle = showSectionTitle;
        }

        public void setSort(int Sort) {
            this.Sort = Sort;
        }

        public void setSortId(String SortId) {
            this.SortId = SortId;
        }

        public void setSortPosition(int sortPosition) {
            this.sortPosition = sortPosition;
        }

        /**
         * One answer option in the first shape. Value carries the option label (A to D in the
         * listed data) and IsCorrect flags the right choice.
         */
        public static class QOptionListBean implements Serializable {
            private static final long serialVersionUID = -9085306354548053206L;
            /**
             * IsCorrect : true
             * Mi_Text :
             * OptPicture :
             * OptionId : cbc1482a-eb27-444e-b6ce-8c9de455169d
             * QId : c0bb48a9-753d-49c1-a18d-fd07173dd2bd
             * Sort : 1
             * Text : 理性认识
             * Value : A
             */

            private boolean IsCorrect;
            private String Mi_Text;
            private String OptPicture;
            private String OptionId;
            /**
             * Holds the owning question's Qid, and the two are equal in the listed data. Nothing
             * here enforces that match.
             */
            private String QId;
            /**
             * Ordering number, 1 to 4 in the listed data, where it follows list order. This class
             * does not reorder options by it.
             */
            private int Sort;
            private String Text;
            private String Value;

            public String getMi_Text() {
                return Mi_Text;
            }

            public String getOptPicture() {
                return OptPicture;
            }

            public String getOptionId() {
                return OptionId;
            }

            public String getQId() {
                return QId;
            }

            public int getSort() {
                return Sort;
            }

            public String getText() {
                return Text;
            }

            public String getValue() {
                return Value;
            }

            /**
             * The accessor pair isIsCorrect/setIsCorrect gives the JavaBeans property name
             * isCorrect, which differs from the field name IsCorrect. It returns false until set.
             */
            public boolean isIsCorrect() {
                return IsCorrect;
            }

            public void setIsCorrect(boolean IsCorrect) {
                this.IsCorrect = IsCorrect;
            }

            public void setMi_Text(String Mi_Text) {
                this.Mi_Text = Mi_Text;
            }

            public void setOptPicture(String OptPicture) {
                this.OptPicture = OptPicture;
            }

            public void setOptionId(String OptionId) {
                this.OptionId = OptionId;
            }

            public void setQId(String QId) {
                this.QId = QId;
            }

            public void setSort(int Sort) {
                this.Sort = Sort;
            }

            public void setText(String Text) {
                this.Text = Text;
            }

            public void setValue(String Value) {
                this.Value = Value;
            }
        }

        /**
         * Second option shape. It adds SortText for the label and also declares Value, but Value
         * is absent from the listed entries, so the label there comes from SortText.
         */
        public static class QOptionListsBean implements Serializable {
            private static final long serialVersionUID = 370131523013931614L;
            /**
             * IsCorrect : false 是否是正确答案
             * Mi_Text :
             * OptPicture :
             * OptionId : cbc1482a-eb27-444e-b6ce-8c9de455169d
             * QId : c0bb48a9-753d-49c1-a18d-fd07173dd2bd
             * Sort : 1
             * SortText : A
             * Text : 理性认识
             */

            private boolean IsCorrect;    //是否是正确答案
            private String Mi_Text;
            private String OptPicture;
            private String OptionId;
            private String QId;
            private int Sort;
            /**
             * Holds the same letter that QOptionListBean keeps in Value. Nothing links the two
             * option lists, so changing one entry leaves its counterpart unchanged.
             */
            private String SortText;      //选项
            private String Text;          //选项内容
            private String Value;

            public String getMi_Text() {
                return Mi_Text;
            }

            public String getOptPicture() {
                return OptPicture;
            }

            public String getOptionId() {
                return OptionId;
            }

            public String getQId() {
                return QId;
            }

            public int getSort() {
                return Sort;
            }

            public String getSortText() {
                return SortText;
            }

            public String getText() {
                return Text;
            }

            public String getValue() {
                return Value;
            }

            /**
             * Same accessor naming as in QOptionListBean. It returns false until setIsCorrect is
             * called.
             */
            public boolean isIsCorrect() {
                return IsCorrect;
            }

            public void setIsCorrect(boolean isCorrect) {
                IsCorrect = isCorrect;
            }

            public void setMi_Text(String Mi_Text) {
                this.Mi_Text = Mi_Text;
            }

            public void setOptPicture(String OptPicture) {
                this.OptPicture = OptPicture;
            }

            public void setOptionId(String OptionId) {
                this.OptionId = OptionId;
            }

            public void setQId(String QId) {
                this.QId = QId;
            }

            public void setSort(int Sort) {
                this.Sort = Sort;
            }

            public void setSortText(String SortText) {
                this.SortText = SortText;
            }

            public void setText(String Text) {
                this.Text = Text;
            }

            public void setValue(String Value) {
                this.Value = Value;
            }
        }
    }
}
