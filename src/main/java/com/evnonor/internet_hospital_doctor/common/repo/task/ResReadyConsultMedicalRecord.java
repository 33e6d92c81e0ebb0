/*
 * Holds the response of a consult medical-record request: the BaseApiEntity envelope carries a
 * DataBean. DataBean has four history text fields, a list of clinical diagnoses typed by
 * ResSearchMedicalDict.DataBean and a list of question and answer pairs. DataBean and its nested
 * QuestionBean both implement Parcelable so they can travel between Android components. Each
 * writes its fields in a fixed order, and its Parcel constructor reads them back in that same
 * order. Diagnosis items are parceled through ResSearchMedicalDict.DataBean's own CREATOR.
 */
package com.evnonor.internet_hospital_doctor.common.repo.task;

import android.os.Parcel;
import android.os.Parcelable;

import com.evnonor.internet_hospital_doctor.common.http.BaseApiEntity;

import java.util.ArrayList;
import java.util.List;

public class ResReadyConsultMedicalRecord extends BaseApiEntity<ResReadyConsultMedicalRecord.DataBean> {

    public static class DataBean implements Parcelable {

        private String menstruation_history;
        private String history_of_present_illness;
        private String history_of_allergry;
        private String history_of_past_illness;
        /**
         * May be null, whether set that way or read back from a parcel that held a null list; only
         * this field's getter hides that.
         */
        private List<ResSearchMedicalDict.DataBean> clinical_diagnosis;
        private List<QuestionBean> question;

        public String getMenstruation_history() {
            return menstruation_history;
        }

        public void setMenstruation_history(String menstruation_history) {
            this.menstruation_history = menstruation_history;
        }

        public String getHistory_of_present_illness() {
            return history_of_present_illness;
        }

        public void setHistory_of_present_illness(String history_of_present_illness) {
            this.history_of_present_illness = history_of_present_illness;
        }

        public String getHistory_of_allergry() {
            return history_of_allergry;
        }

        public void setHistory_of_allergry(String history_of_allergry) {
            this.history_of_allergry = history_of_allergry;
        }

        public String getHistory_of_past_illness() {
            return history_of_past_illness;
        }

        public void setHistory_of_past_illness(String history_of_past_illness) {
            this.history_of_past_illness = history_of_past_illness;
        }

        public List<ResSearchMedicalDict.DataBean> getClinical_diagnosis() {
            // A null field yields a fresh empty ArrayList that is never stored, so items added to
            // the returned list are lost; call the setter to keep them.
            return clinical_diagnosis == null ? new ArrayList<ResSearchMedicalDict.DataBean>() : clinical_diagnosis;
        }

        public void setClinical_diagnosis(List<ResSearchMedicalDict.DataBean> clinical_diagnosis) {
            this.clinical_diagnosis = clinical_diagnosis;
        }

        public List<QuestionBean> getQuestion() {
            // Returns the field as is, so callers must handle null.
            return question;
        }

        public void setQuestion(List<QuestionBean> question) {
            this.question = question;
        }

        /**
         * Lets the bean be created empty and filled through its setters.
         */
        public DataBean() {
        }

        public static class QuestionBean implements Parcelable {

            private String questionContent;
            private String answerPopuContent;
            private String id;

            public String getQuestionContent() {
                return questionContent;
            }

            public void setQuestionContent(String questionContent) {
                this.questionContent = questionContent;
            }

            public String getAnswerPopuContent() {
                return answerPopuContent;
            }

            public void setAnswerPopuContent(String answerPopuContent) {
                this.answerPopuContent = answerPopuContent;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public QuestionBean() {
            }

            /**
             * Returns 0 because no field holds a file descriptor.
             */
            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.questionContent);
                dest.writeString(this.answerPopuContent);
                dest.writeString(this.id);
            }

            /**
             * Used by CREATOR to rebuild an instance from a parcel.
             */
            protected QuestionBean(Parcel in) {
                this.questionContent = in.readString();
                this.answerPopuContent = in.readString();
                this.id = in.readString();
            }

            /**
             * Android finds this public static final CREATOR by name when unparceling
             * QuestionBean, including inside DataBean's question list.
             */
            public static final Parcelable.Creator<QuestionBean> CREATOR = new Parcelable.Creator<QuestionBean>() {
                @Override
                public QuestionBean createFromParcel(Parcel source) {
                    return new QuestionBean(source);
                }

                @Override
                public QuestionBean[] newArray(int size) {
                    return new QuestionBean[size];
                }
            };
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Four strings, then two typed lists, and the reading constructor follows this exact
            // order. writeTypedList accepts a null list, and the matching createTypedArrayList
            // then returns null.
            dest.writeString(this.menstruation_history);
            dest.writeString(this.history_of_present_illness);
            dest.writeString(this.history_of_allergry);
            dest.writeString(this.history_of_past_illness);
            dest.writeTypedList(this.clinical_diagnosis);
            dest.writeTypedList(this.question);
        }

        protected DataBean(Parcel in) {
            this.menstruation_history = in.readString();
            this.history_of_present_illness = in.readString();
            this.history_of_allergry = in.readString();
            this.history_of_past_illness = in.readString();
            // Relies on ResSearchMedicalDict.DataBean exposing a Parcelable CREATOR that reads
            // what its writeToParcel wrote.
            this.clinical_diagnosis = in.createTypedArrayList(ResSearchMedicalDict.DataBean.CREATOR);
            this.question = in.createTypedArrayList(QuestionBean.CREATOR);
        }

        /**
         * Android uses this CREATOR to rebuild DataBean from a parcel, and to create arrays of it.
         */
        public static final Parcelable.Creator<DataBean> CREATOR = new Parcelable.Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel source) {
                return new DataBean(source);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };
    }
}
